package com.tortevia.app.service.repository.gift

import com.tortevia.app.service.common.base.BaseResult
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.isSuccess
import com.tortevia.app.service.repository.user.PhoneNoMode
import com.tortevia.app.utils.LogUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException

class GiftPackNetworkSource(private val httpClient: HttpClient) {
    companion object

    /**
     * Every outcome comes back as a Response, because the catch below takes any Throwable. A
     * success can still carry null data.
     */
    suspend fun getCluesMyQuest(mode: PhoneNoMode?): Response<ChainLinkedCluesDetailsMode?> {
        try {
            val response = httpClient
                .post("/api/getChainLinkQuest") {
                    setBody(mode)
                }
            if (response.status.isSuccess()) {
                val baseResult = response.body<BaseResult<ChainLinkedCluesDetailsMode?>>()
                // There are two success checks. The HTTP status must be 2xx, and the statusCode
                // inside the body must also pass. Passing only the first gives a Failure with the
                // server's message and code.
                return if (baseResult.statusCode.isSuccess()){
                    Response.Success(baseResult.data)
                }else{
                    LogUtils.e("接口status code->${baseResult.statusCode}-> ${baseResult.data}")
                    Response.Failure(message = baseResult.message, code = baseResult.statusCode)
                }
            }
            LogUtils.e("数据解析错误->${response.request.url} ${String(response.readRawBytes())}")

            val strMsg = String(response.readRawBytes())
            // Status 429 is checked before the body text, so a rate-limit reply always gets the
            // busy message, even when its body is HTML.
            when(response.status.value){
                429 -> {
                    return Response.Failure(message = "The server is busy. Please try again later...")

                }
            }
            when{
                // Any other non-2xx reply whose body contains "<html>" gets the restricted-access
                // message instead of the raw body.
                strMsg.contains("<html>")-> {
                    return Response.Failure(message = "Your access to TorteVia is restricted.")
                }
                else -> {
                    return Response.Failure(message = String(response.readRawBytes()))
                }
            }
        }catch (e: Throwable){
            LogUtils.e("异常抛出->${e.message}")
            val errorMessage = e.message.orEmpty()
            // ConnectException is a subclass of IOException, so its branch must come first, or it
            // would fall into the generic IOException handling.
            return when(e){
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }
                is Error -> {
                    Response.Failure(message = "")
                }
                is CancellationException -> {
                    Response.Failure(message = "")
                }
                is IOException -> {
                    // Of all IOExceptions, only this phrase is passed on as the message. The rest
                    // give an empty message.
                    val str = "unexpected end of stream on"
                    if (errorMessage.contains(str)){
                        Response.Failure(message = str)
                    }else{
                        Response.Failure(message = "")
                    }
                }
                else -> {
                    // Other exceptions keep the throwable itself as the reason instead of a
                    // message.
                    Response.Failure(throwable = e)
                }
            }
        }
    }
}
