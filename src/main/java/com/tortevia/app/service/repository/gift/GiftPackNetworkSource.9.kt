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
import kotlin.text.Charsets
import app.compose.dispatch.SharedHelpers

class GiftPackNetworkSource(private val httpClient: HttpClient) {
    companion object;

    // This entrypoint performs one gift pack list request and converts either transport
    // success or any failure into the app-level Response contract.
    suspend fun getGiftPackList(mode: CoordinatesRequestMode): Response<GiftPackMode> {
        // runCatching catches every Throwable, Error included, so this call never throws and
        // callers only ever receive a Response.
        return runCatching {
            val response =
                httpClient.post("/api/getGiftPackList") {
                    setBody(mode)
                }
            if (response.status.isSuccess()) {
                val baseData = response.body<BaseResult<GiftPackMode>>()
                // Success needs both the HTTP status and the envelope statusCode to pass. A 2xx
                // reply whose statusCode fails becomes a Failure carrying the server's message and
                // code.
                if (isSuccess(baseData.statusCode)) {
                    Response.Success(baseData.data)
                } else {
                    LogUtils.e("接口status code->${baseData.statusCode}-> ${baseData.data}")
                    Response.Failure(message = baseData.message, code = baseData.statusCode)
                }
            } else {
                val errorText = response.request.url.toString() + " " + response.readRawBytes().toString(Charsets.UTF_8)
                LogUtils.e("数据解析错误->$errorText")
                val responseBody = response.readRawBytes().toString(Charsets.UTF_8)
                when (response.status.value) {
                    429 -> Response.Failure(message = "The server is busy. Please try again later...")
                    else -> {
                        // Any non-2xx body other than 429 that contains "<html>" is reported as
                        // restricted access. Other bodies are passed through as the message text.
                        if (responseBody.contains("<html>")) {
                            Response.Failure(message = "Your access to ExampleApp is restricted.")
                        } else {
                            Response.Failure(message = response.readRawBytes().toString(Charsets.UTF_8))
                        }
                    }
                }
            }
        }.getOrElse {
            // A null log result becomes "", so the contains check below always has a string.
            val errorMessage = SharedHelpers.logErrorMessage("异常抛出->", it, LogUtils) ?: ""
            when (it) {
                // ConnectException is an IOException, so it is matched first
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")

                is IOException -> {
                    when {
                        // Only end-of-stream IOExceptions keep a message. All other IOExceptions
                        // give an empty one.
                        errorMessage.contains("unexpected end of stream on") ->
                            Response.Failure(message = "unexpected end of stream on")

                        else -> Response.Failure(message = "")
                    }
                }

                is CancellationException ->
                    Response.Failure(message = "")
                is Error ->
                    Response.Failure(message = "")

                else ->
                    Response.Failure(throwable = it)
            }
        }
    }
}
