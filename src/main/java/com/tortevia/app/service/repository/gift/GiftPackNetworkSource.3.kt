package com.tortevia.app.service.repository.gift

import com.tortevia.app.service.common.base.BaseResult
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.isSuccess
import com.tortevia.app.utils.LogUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlin.text.Charsets

class GiftPackNetworkSource(private val httpClient: HttpClient) {
    companion object

    // Sends a request to [path] and maps the server reply, or any failure, to a [Response].
    private suspend inline fun <reified T> buildHttp(
        path: String,
        method: HttpMethod,
        crossinline block: HttpRequestBuilder.() -> Unit = {}
    ): Response<T> {
        // Every Throwable, including Error and cancellation, ends up as a Response.Failure, so
        // nothing is rethrown to the caller.
        return try {
            val response = httpClient.request {
                url(path)
                this.method = method
                block()
            }
            when {
                // Success needs both a 2xx HTTP status and a success statusCode inside the
                // BaseResult envelope.
                response.status.isSuccess() -> {
                    val data = response.body<BaseResult<T>>()
                    if (data.statusCode.isSuccess()) {
                        Response.Success(data.data)
                    } else {
                        // The server's own message and status code are passed back to the caller.
                        LogUtils.e("接口status code->${data.statusCode}-> ${data.data}")
                        Response.Failure(message = data.message, code = data.statusCode)
                    }
                }
                else -> {
                    LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
                    val contentBean = response.readRawBytes().toString(Charsets.UTF_8)
                    when {
                        // A 429 status is matched before the HTML check, so a rate-limit page
                        // always gets the busy message.
                        response.status.value == 429 -> Response.Failure(message = "The server is busy. Please try again later...")
                        contentBean.contains("<html>") -> Response.Failure(message = "Your access to TorteVia is restricted.")
                        else -> {
                            Response.Failure(message = response.readRawBytes().toString(Charsets.UTF_8))
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            LogUtils.e("异常抛出->${e.message}")
            // A null message becomes empty so the contains check below can run on it.
            val contentBean = e.message ?: ""
            // ConnectException is an IOException, so it must stay above that branch or it would
            // get the generic IOException message.
            when (e) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> Response.Failure(message = "")
                is CancellationException -> Response.Failure(message = "")
                is IOException -> {
                    Response.Failure(
                        message =
                            if (contentBean.contains("unexpected end of stream on")) "unexpected end of stream on" else ""
                    )
                }
                else -> Response.Failure(throwable = e)
            }
        }
    }
    suspend fun createGiftPack(mode: CreateGifePackRequestMode): Response<Boolean> = buildHttp(
        path = "/api/createGiftPack",
        method = HttpMethod.Post,
    ) {
        setBody(mode)
    }
}
