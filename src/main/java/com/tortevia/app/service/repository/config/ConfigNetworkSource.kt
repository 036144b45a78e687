/*
 * Posts requests to two config endpoints through the injected Ktor client and maps each HTTP
 * status or thrown error to a Response. Both methods follow the same path. A success status is
 * decoded through toResponse. Any other status is logged and classified by status code and body
 * text. Exceptions are sorted by type in the catch block.
 */
package com.tortevia.app.service.repository.config

import com.tortevia.app.service.common.base.BaseRequestMode
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.toResponse
import com.tortevia.app.utils.LogUtils
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException
import io.ktor.http.isSuccess as isStatusSuccess

/**
 * Wraps the config endpoints and turns every outcome, including thrown errors, into a Response, so
 * callers never see an exception other than coroutine cancellation, which is rethrown.
 */
class ConfigNetworkSource(private val httpClient: io.ktor.client.HttpClient) {
    /**
     * Sends the caller's request object as the body, with the same status and exception handling
     * as baseConfig.
     */
    suspend fun appVersion(request: AppVersionRequest): Response<AppVersionInfo> {
        return try {
            val response = httpClient.post("/api/getAppVersion") {
                setBody(request)
            }
            // The success check covers status values 200 through 299, and only those responses are
            // decoded into AppVersionInfo.
            if (response.status.isStatusSuccess()) {
                response.toResponse<AppVersionInfo>()
            }else {
                LogUtils.e("数据解析错误->${response.request.url} ${String(response.readRawBytes())}")
                val errorBody = String(response.readRawBytes())
                // Status is checked before the body, so a 429 gets the busy message even if its
                // body is HTML. Any other non-2xx status, such as a 403 returning an HTML page,
                // gets the restricted-access message. Otherwise the raw body text becomes the
                // message.
                when(response.status.value){
                    429 -> Response.Failure(message = "The server is busy. Please try again later...")
                    else -> {
                        if (errorBody.contains("<html>")) {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        }else {
                            Response.Failure(message = String(response.readRawBytes()))
                        }
                    }
                }

            }
        }catch (ex: Throwable){
            LogUtils.e("异常抛出->${ex.message}")
            // A null message becomes an empty string so the contains check in the IOException
            // branch always has a string to test.
            val msg = ex.message ?: ""
            // Branch order matters: ConnectException is an IOException, so it must come before the
            // IOException branch to get its own message.
            when(ex){
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")

                is Error -> Response.Failure(message = "")

                is CancellationException -> throw ex

                is IOException -> Response.Failure(
                    message = when {
                        // Only this one IOException message is passed on, cut down to the fixed
                        // phrase; every other IOException yields an empty message.
                        msg.contains("unexpected end of stream on") -> "unexpected end of stream on"
                        else -> ""
                    }
                )

                else -> Response.Failure(throwable = ex)
            }

        }
    }
    /**
     * Takes no input and builds its own request body.
     */
    suspend fun baseConfig(): Response<AppConfigInfo> {
        return try {
            val response = httpClient.post("/api/getAppConfig") {
                // The body carries the current epoch time in whole seconds; integer division
                // truncates, so 5999 ms becomes 5.
                setBody(BaseRequestMode(System.currentTimeMillis() / 1000))
            }
            if (response.status.isStatusSuccess()) {
                response.toResponse<AppConfigInfo>()
            }else {
                LogUtils.e("数据解析错误->${response.request.url} ${String(response.readRawBytes())}")
                val errorBody = String(response.readRawBytes())
                when(response.status.value){
                    429 -> Response.Failure(message = "The server is busy. Please try again later...")
                    else -> {
                        if (errorBody.contains("<html>")) {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        }else {
                            Response.Failure(message = String(response.readRawBytes()))
                        }
                    }
                }

            }
        }catch (ex: Throwable){
            LogUtils.e("异常抛出->${ex.message}")
            val msg = ex.message ?: ""
            // The mapping matches appVersion: connection failures get a network hint, and Errors
            // give an empty message. Cancellation propagates, and any remaining exception is kept
            // as the throwable.
            when(ex){
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")

                is Error -> Response.Failure(message = "")

                is CancellationException -> throw ex

                is IOException -> Response.Failure(
                    message = when {
                        msg.contains("unexpected end of stream on") -> "unexpected end of stream on"
                        else -> ""
                    }
                )

                else -> Response.Failure(throwable = ex)
            }

        }
    }

    companion object {

    }
}
