package com.tortevia.app.service.repository.gift

import com.tortevia.app.service.common.base.BaseResult
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.isSuccess
import com.tortevia.app.utils.LogUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException

class GiftPackNetworkSource(private val httpClient: HttpClient) {
    companion object

    /**
     * /api/getChainLinkQuestById
     */
    suspend fun getCluesQuestDetails(params: ChainLinkedQuestQueryMode): Response<ChainLinkedQuestDetailsMode?> {
        return try {
            val response = httpClient.post {
                method = HttpMethod.Post
                url("/api/getChainLinkQuestById")
                setBody(params)
            }
            // Success needs two checks: the HTTP status, then the statusCode inside the decoded
            // body. Only when both pass does the result become Success, whose data may still be
            // null.
            if (response.status.isSuccess()) {
                val result = response.body<BaseResult<ChainLinkedQuestDetailsMode?>>()
                if (result.statusCode.isSuccess()) {
                    Response.Success(result.data)
                } else {
                    LogUtils.e("接口status code->${result.statusCode}-> ${result.data}")
                    Response.Failure(message = result.message, code = result.statusCode)
                }
            } else {
                val url = response.request.url
                LogUtils.e("数据解析错误->$url ${response.readRawBytes().toString(Charsets.UTF_8)}")
                val html = response.readRawBytes().toString(Charsets.UTF_8)
                Response.Failure(
                    message = when {
                        // The 429 check comes first, so a rate-limited reply gets the busy message
                        // even if its body is HTML.
                        response.status.value == 429 -> "The server is busy. Please try again later..."
                        html.contains("<html>") -> "Your access to TorteVia is restricted."
                        else -> response.readRawBytes().toString(Charsets.UTF_8)
                    }
                )
            }
        } catch (e: Throwable) {
            LogUtils.e("异常抛出->${e.localizedMessage}")
            val msg = e.localizedMessage ?: ""
            // ConnectException is a subclass of IOException, so it must be matched before the
            // IOException branch or it would never be reached.
            when (e) {
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is IOException -> {
                    // Other I/O messages are dropped. Only the end-of-stream phrase is kept,
                    // otherwise the message is empty.
                    Response.Failure(message = if (msg.contains("unexpected end of stream on")) "unexpected end of stream on" else "")
                }

                is CancellationException, is Error -> {
                    Response.Failure(message = "")
                }

                else -> Response.Failure(throwable = e)
            }
        }
    }
}
