package com.tortevia.app.service.repository.gift

import com.tortevia.app.service.common.base.BaseResult
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.isSuccess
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

    suspend fun createFirstGiftPack(mode: CreateGifePackFirstMode): Response<Boolean> {
        return try {
            val resp =
                httpClient.post(urlString = "/api/createFirstGiftPack") {
                    setBody(mode)
                }
            // Success needs both the HTTP status and the statusCode inside the BaseResult body to
            // pass. A 200 response can still carry a failing statusCode.
            if (resp.status.isSuccess()) {
                val result: BaseResult<Boolean> = resp.body()
                if (result.statusCode.isSuccess()) {
                    Response.Success(result.data)
                } else {
                    LogUtils.e("接口status code->${result.statusCode}-> ${result.data}")
                    Response.Failure(null, result.message, result.statusCode)
                }
            } else {
                LogUtils.e("数据解析错误->${resp.request.url} ${resp.readRawBytes().decodeToString()}")
                val body = resp.readRawBytes().decodeToString()
                val code = resp.status.value
                // HTTP 429 gets a fixed retry message, and the body is ignored.
                if (code == 429) {
                    Response.Failure(null, "The server is busy. Please try again later...")
                } else {
                    // An HTML body on a failed status is reported as restricted access. Any other
                    // body is passed on as the message text.
                    if (body.contains("<html>")) {
                        Response.Failure(null, "Your access to TorteVia is restricted.")
                    } else {
                        Response.Failure(null, resp.readRawBytes().decodeToString())
                    }
                }
            }
        } catch (e: Throwable) {
            com.tortevia.app.utils.LogUtils.e("异常抛出->${e.message}")
            val message = e.message ?: ""
            // ConnectException is a subclass of IOException, so it must stay above the IOException
            // branch or it would get that branch's message instead.
            when (e) {
                is ConnectException -> {
                    Response.Failure(null, "Network abnormality, please check the network connection")
                }

                is Error -> {
                    Response.Failure(null, "")
                }

                is CancellationException -> {//协程取消
                    Response.Failure(null, "")
                }

                is IOException -> {
                    // Only this known phrase is kept from an IOException message. Any other
                    // IOException text becomes empty.
                    Response.Failure(
                        null,
                        if (message.contains("unexpected end of stream on")) "unexpected end of stream on" else ""
                    )
                }

                else -> {
                    Response.Failure(e)
                }
            }
        }

    }

}
