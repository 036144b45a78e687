package com.tortevia.app.service.repository.gift

import com.tortevia.app.service.common.isSuccess
import com.tortevia.app.service.common.base.BaseResult
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.utils.LogUtils
import helpers.ErrorLogHelper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlin.text.Charsets

class GiftPackNetworkSource (
    private val httpClient: HttpClient
){

    companion object{
    }

    suspend fun upgradeClues(
        request: ChainLinkedUpgradeCluesMode?
    ): Response<CluesDetails> {
        return try {
            val result: HttpStatement = httpClient.preparePost {
                url("/api/buyClues")
                setBody(body = request)
            }
            result.execute().let { response ->
                if (response.status.isSuccess()) {
                    val bannerListBean = response.body<BaseResult<CluesDetails?>>()
                    // Success needs two checks: the HTTP status, then the statusCode inside the
                    // BaseResult envelope. A 2xx reply with a failing statusCode still becomes a
                    // Failure carrying the server's message and code.
                    if (bannerListBean.statusCode.isSuccess()){
                        // The body is decoded as CluesDetails?, so data can be null even on
                        // success.
                        Response.Success(bannerListBean.data)
                    }else{
                        LogUtils.e("接口status code->${bannerListBean.statusCode}-> ${bannerListBean.data}")
                        Response.Failure(
                            message = bannerListBean.message,
                            code = bannerListBean.statusCode,
                        )
                    }
                } else {
                    val url = response.request.url
                    val byte = response.readRawBytes()
                    val responseString = byte.toString(Charsets.UTF_8)
                    LogUtils.e("数据解析错误->${url} ${responseString}")
                    val byte1 = response.readRawBytes()
                    val responseString1 = byte1.toString(Charsets.UTF_8)
                    val statusCode = response.status
                    // A 429 response always gets the busy message, even if its body is an HTML
                    // page, because it is checked first.
                    if (statusCode.value == 429){
                        Response.Failure(
                            message = "The server is busy. Please try again later..."
                        )
                    }else if (responseString1.contains("<html>")){
                        // Any other non-2xx body containing "<html>" is treated as an
                        // access-restriction page, not an API error.
                        Response.Failure(
                            message = "Your access to TorteVia is restricted."
                        )
                    }else{
                        Response.Failure(
                            message = response.readRawBytes().toString(Charsets.UTF_8)
                        )
                    }
                }
            }
        }catch (e: Throwable) {
            // Falls back to an empty string, so the contains check below never sees null.
            val errorMsg = ErrorLogHelper.logErrorMessage("异常抛出->", e, LogUtils) ?: ""
            // ConnectException is a subclass of IOException, so its branch must stay above the
            // IOException branch or it would never match.
            when (e) {
                is ConnectException -> {
                    Response.Failure(
                        message = "Network abnormality, please check the network connection"
                    )
                }
                is Error -> {
                    Response.Failure(message = "")
                }
                is CancellationException -> {
                    Response.Failure(message = "")
                }
                is IOException -> {
                    Response.Failure(
                        message =
                            if (errorMsg.contains("unexpected end of stream on")){
                                "unexpected end of stream on"
                            }else{
                                ""
                            }
                    )
                }
                else -> {
                    // Exceptions not matched above are passed on as the exception, with no
                    // message.
                    Response.Failure(throwable = e)
                }
            }
        }
    }
}
