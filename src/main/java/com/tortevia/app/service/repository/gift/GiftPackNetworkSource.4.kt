package com.tortevia.app.service.repository.gift

import com.tortevia.app.service.common.base.BaseResult
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.isSuccess
import com.tortevia.app.utils.LogUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException

class GiftPackNetworkSource(private val httpClient: HttpClient) {
    companion object

    suspend fun digChest(digChestRequest: DigChestRequestMode?): Response<DigChestMode> {
        return try {
            httpClient.preparePost("/api/digChest"){
                setBody(digChestRequest)
            }.execute().let {
                // Success needs two checks: the HTTP status first, then the statusCode inside the
                // BaseResult envelope.
                if (it.status.isSuccess()){
                    val convertToApiResponse = it.body<BaseResult<DigChestMode?>>()
                    if (convertToApiResponse.statusCode.isSuccess()) {
                        // data is nullable, so a Success can carry null.
                        return@let Response.Success(convertToApiResponse.data)
                    } else {
                        LogUtils.e("接口status code->${convertToApiResponse.statusCode}-> ${convertToApiResponse.data}")
                        return@let Response.Failure(message = convertToApiResponse.message, code = convertToApiResponse.statusCode)
                    }
                }else{
                    LogUtils.e("数据解析错误->${it.request.url} ${String(it.readRawBytes())}")
                    val textBody = String(it.readRawBytes())
                    return@let when{
                        // The 429 check comes before the HTML check, so a 429 gets the busy
                        // message whatever its body is.
                        it.status.value == 429 -> {
                            Response.Failure(message = "The server is busy. Please try again later...")
                        }
                        // Only the exact lowercase substring "<html>" matches.
                        textBody.contains("<html>") -> {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        }
                        else -> Response.Failure(message = String(it.readRawBytes()))
                    }
                }
            }
        }catch (e: Throwable){
            LogUtils.e("异常抛出->${e.message}")
            val errorMsg = e.message ?: ""
            // ConnectException is an IOException, so its branch must stay above the IOException
            // one. Cancellation is returned as a Failure with an empty message, not rethrown.
            when (e) {
                is ConnectException -> {
                    //和服务器没有连接上的错误
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is Error, is CancellationException -> {
                    //错误
                    //这里已经取消
                    Response.Failure(message = "")
                }

                 is IOException -> {
                    // Only this one stream message is kept. Other IOException messages become
                    // empty.
                    val messgae = if (errorMsg.contains("unexpected end of stream on") ){
                        "unexpected end of stream on"
                    }else ""
                    Response.Failure(message = messgae)
                }

                else -> {
                    // This Failure carries the throwable but no message.
                    Response.Failure(throwable = e)
                }
            }
        }
    }
}
