/*
 * Fetches two lists from the server through the injected Ktor client and maps each result to a
 * Response. Each method posts a body and passes a 2xx reply to toResponse for decoding. Any other
 * status gets a failure message chosen from the status code and the body text. Thrown exceptions
 * are sorted by type in the catch block. Both methods repeat the same mapping line for line and
 * differ only in endpoint, request body and decoded element type.
 */
package com.tortevia.app.service.repository.campaign

import com.tortevia.app.service.common.base.BaseRequestMode
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.toResponse
import com.tortevia.app.service.repository.user.PhoneNoMode
import com.tortevia.app.utils.LogUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException

/**
 * Wraps two POST endpoints and turns every outcome (HTTP error, body-level error or thrown
 * exception) into a Response, so callers see no exception from here except coroutine cancellation.
 */
class CampaignNetworkSource(private val httpClient: HttpClient) {

    suspend fun getCriticalHitList(): Response<List<HighMultipleDetail>> {
        try {
            val response = httpClient.post("/api/getGlobalNotifications") {
                // The body is a BaseRequestMode holding the current Unix time in seconds, so
                // 1,700,000,000,123 ms becomes 1,700,000,000.
                setBody(BaseRequestMode(System.currentTimeMillis() / 1000))
            }
            // isSuccess covers codes 200 to 299. Any other status that reaches this line, such as
            // a 3xx or 5xx, takes the failure branch instead of being decoded.
            if (response.status.isSuccess()) {
                return response.toResponse<List<HighMultipleDetail>>()
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${String(response.readRawBytes())}")
                val responseBody = String(response.readRawBytes())
                val code = response.status.value
                return when {
                    // The status is checked before the body, so a 429 that returns an HTML page
                    // still gets the busy message.
                    code == 429 -> Response.Failure(
                        message = "The server is busy. Please try again later..."
                    )

                    // This match is a case-sensitive search for the literal text, so a body
                    // starting with "<HTML>" or "<html lang=...>" falls through to the raw-body
                    // branch.
                    responseBody.contains("<html>") -> Response.Failure(
                        message = "Your access to TorteVia is restricted."
                    )

                    else -> Response.Failure(
                        message = String(response.readRawBytes())
                    )
                }
            }
        } catch (e: Throwable) {
            // A null exception message becomes an empty string, so the contains check in the
            // IOException branch never sees null.
            val msg = e.message.also { LogUtils.e("异常抛出->$it") } ?: ""
            // Order matters: ConnectException is a subclass of IOException and must be matched
            // first. Only the final branch keeps the exception itself; cancellation is rethrown and
            // JVM Errors give an empty message.
            return when (e) {
                is ConnectException -> Response.Failure(
                    message = "Network abnormality, please check the network connection"
                )

                is IOException -> Response.Failure(
                    message = if (msg.contains("unexpected end of stream on")) "unexpected end of stream on" else ""
                )

                is CancellationException -> throw e

                is Error -> Response.Failure(
                    message = ""
                )
                else -> Response.Failure(
                    throwable = e
                )
            }
        }
    }

    /**
     * Posts the caller's phone value to the campaign endpoint and decodes a list of CampaignInfo
     * on success.
     */
    suspend fun getCampaignList(phoneNo: PhoneNoMode?): Response<List<CampaignInfo>> {
        try {
            val response = httpClient.post("/api/getCampaignList") {
                // The nullable PhoneNoMode is sent as the body exactly as passed, with no
                // timestamp wrapper as in getCriticalHitList.
                setBody(phoneNo)
            }
            if (response.status.isSuccess()) {
                return response.toResponse<List<CampaignInfo>>()
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${String(response.readRawBytes())}")
                val responseBody = String(response.readRawBytes())
                val code = response.status.value
                return when {
                    code == 429 -> Response.Failure(
                        message = "The server is busy. Please try again later..."
                    )

                    responseBody.contains("<html>") -> Response.Failure(
                        message = "Your access to TorteVia is restricted."
                    )

                    else -> Response.Failure(
                        message = String(response.readRawBytes())
                    )
                }
            }
        } catch (e: Throwable) {
            val msg = e.message.also { LogUtils.e("异常抛出->$it") } ?: ""
            // This follows the same order as the catch block above. Any IOException without the
            // stream-end text gets an empty message; a java.net.SocketTimeoutException is one
            // example.
            return when (e) {
                is ConnectException -> Response.Failure(
                    message = "Network abnormality, please check the network connection"
                )

                is IOException -> Response.Failure(
                    message = if (msg.contains("unexpected end of stream on")) "unexpected end of stream on" else ""
                )

                is CancellationException -> throw e

                is Error -> Response.Failure(
                    message = ""
                )
                else -> Response.Failure(
                    throwable = e
                )
            }
        }
    }

    companion object
}
