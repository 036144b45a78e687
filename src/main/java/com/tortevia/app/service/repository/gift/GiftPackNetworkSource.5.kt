package com.tortevia.app.service.repository.gift

import com.tortevia.app.service.common.base.BaseRequestMode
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
import kotlin.text.Charsets

class GiftPackNetworkSource(
    private val httpClient: HttpClient,
) {
    companion object

    suspend fun getCaptchaSlider(): Response<CaptchaSliderData> {
        val result = runCatching {
            val response = httpClient.post("/api/getCaptchaSlider") {
                // The timestamp is sent in whole seconds: 12_345 ms becomes 12.
                setBody(BaseRequestMode(System.currentTimeMillis() / 1000))
            }
            if (response.status.isSuccess()) {
                val success = response.body<BaseResult<CaptchaSliderData>>()
                // An HTTP 2xx alone is not success. The body's own statusCode must also pass
                // isSuccess.
                if (isSuccess(success.statusCode)) {
                    Response.Success(success.data)
                } else {
                    LogUtils.e("接口status code->" + success.statusCode + "-> " + success.data)
                    Response.Failure(message = success.message, code = success.statusCode)
                }
            } else {
                // Log the raw body of a failed request before mapping it to a failure
                val url = response.request.url
                val rawText = String(response.readRawBytes(), Charsets.UTF_8)
                LogUtils.e("数据解析错误->$url $rawText")
                val bodyText = String(response.readRawBytes(), Charsets.UTF_8)
                val statusValue = response.status.value
                // 429 is tested first, so a rate-limited reply never gets the HTML restriction
                // message.
                if (statusValue == 429) {
                    Response.Failure(message = "The server is busy. Please try again later...")
                } else if (bodyText.contains("<html>")) {
                    Response.Failure(message = "Your access to ExampleApp is restricted.")
                } else {
                    Response.Failure(message = String(response.readRawBytes(), Charsets.UTF_8))
                }
            }
        }
        // Any throwable from the request, body parsing or checks, cancellation included, is
        // returned as a Failure instead of propagating to the caller.
        return result.getOrElse { e ->
            LogUtils.e("异常抛出->" + e.message)
            val message = e.message ?: ""
            // ConnectException is a subclass of IOException, so its branch must stay above the
            // IOException one or it would get the generic IOException message. Error and
            // cancellation both end with an empty message.
            when (e) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> Response.Failure(message = "")
                is CancellationException -> Response.Failure(message = "")
                is IOException -> Response.Failure(
                    message = if (message.contains("unexpected end of stream on")) "unexpected end of stream on" else ""
                )
                else -> Response.Failure(e)
            }
        }
    }
}
