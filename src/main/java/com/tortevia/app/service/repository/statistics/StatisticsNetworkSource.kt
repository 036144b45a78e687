/*
 * Sends a statistics model as the body of a POST to a sharing endpoint through the injected Ktor
 * client, and turns each outcome into a Response<String>. A 2xx status goes through toResponse.
 * Any other status becomes a Failure whose message is chosen from the status and the body text.
 * Thrown exceptions are also mapped to Failure, except those the catch block rethrows.
 */
package com.tortevia.app.service.repository.statistics

import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.toResponse
import com.tortevia.app.utils.LogUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException

class StatisticsNetworkSource(private val httpClient: HttpClient) {
    /**
     * An empty companion object gives a receiver for extension functions declared on
     * StatisticsNetworkSource.Companion.
     */
    companion object;

    /**
     * Throws only Errors and cancellation: every HTTP status, body status code and other
     * exception becomes a Response, so callers only need to branch on Success or Failure.
     */
    suspend fun shareStatistics(model: StatisticsModel?): Response<String> {
        return try {
            val result = httpClient.post {
                url("/api/recordUserSharing")
                setBody(model)
            }
            if (result.status.isSuccess()) {
                result.toResponse<String>()
            } else {
                LogUtils.e(
                    "数据解析错误->${result.request.url} ${String(result.readRawBytes())}"
                )
                val responseText = String(result.readRawBytes())
                // The 429 check runs first, so a 429 reply with an HTML body still gets the busy
                // message rather than the restriction message.
                if (result.status.value == 429) {
                    Response.Failure(
                        message = "The server is busy. Please try again later..."
                    )
                } else if (responseText.contains("<html>")) {
                    Response.Failure(
                        message = "Your access to TorteVia is restricted."
                    )
                } else {
                    // This is the fallback for other failing statuses: the raw body text becomes
                    // the message, and an empty body gives an empty message.
                    Response.Failure(
                        message = String(result.readRawBytes())
                    )
                }
            }
        } catch (e: Throwable) {
            val message = e.message
            LogUtils.e("异常抛出->$message")
            val msg = message ?: ""
            // ConnectException is a subclass of IOException, so its branch must stay above the
            // IOException branch or it would never be reached.
            when (e) {
                is ConnectException -> {
                    Response.Failure(
                        message = "Network abnormality, please check the network connection"
                    )
                }

                is Error -> {
                    // Error and CancellationException are both rethrown so that they propagate.
                    throw e
                }

                is CancellationException -> {
                    throw e
                }

                is IOException -> {
                    // Only one message text is kept. For example, "unexpected end of stream on"
                    // plus the rest of the text becomes just "unexpected end of stream on". Any
                    // other message, or a null one, becomes "".
                    Response.Failure(
                        message = if (msg.contains("unexpected end of stream on")) "unexpected end of stream on" else ""
                    )
                }

                else -> {
                    // Every other exception keeps the throwable itself instead of a text message.
                    Response.Failure(
                        throwable = e
                    )
                }
            }
        }
    }
}
