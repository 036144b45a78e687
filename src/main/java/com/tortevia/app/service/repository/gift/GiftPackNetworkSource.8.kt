package com.tortevia.app.service.repository.gift

import com.tortevia.app.service.common.base.BaseResult
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.isSuccess
import com.tortevia.app.utils.LogUtils
import app.compose.dispatch.SharedHelpers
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

internal class GiftPackNetworkSource(
    private val httpClient: HttpClient
) {

    suspend fun getFirstGiftPackList(
        queryGifePackFirstMode: QueryGifePackFirstMode?
    ): Response<List<GiftPackInfoMode>?> {
        return try {
            val response = httpClient.post("/api/getFirstGiftPackList") {
                setBody(queryGifePackFirstMode)
            }
            if (response.status.isSuccess()) {
                val baseData: BaseResult<List<GiftPackInfoMode>?> = response.body()
                // A 2xx HTTP status only means the envelope arrived. The envelope's own statusCode
                // decides success or failure.
                if (baseData.statusCode.isSuccess) {
                    Response.Success(baseData.data)
                } else {
                    LogUtils.e("接口status code->${baseData.statusCode}-> ${baseData.data}")
                    Response.Failure(
                        code = baseData.statusCode,
                        message = baseData.message
                    )
                }
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().decodeToString()}")
                // The body is read before the status is checked
                val bodyText = response.readRawBytes().decodeToString()
                when {
                    // The 429 check runs before the body test, so rate limiting gets the busy
                    // message even when the body is HTML.
                    response.status.value == 429 -> {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    }
                    // A non-2xx reply with an HTML page instead of JSON is reported as restricted
                    // access.
                    bodyText.contains("<html>") -> {
                        Response.Failure(message = "Your access to TorteVia is restricted.")
                    }
                    else -> {
                        Response.Failure(message = response.readRawBytes().decodeToString())
                    }
                }
            }
        } catch (ignored: Throwable) {
            // Falls back to an empty string so the contains check below never sees null.
            val messageTxt = SharedHelpers.logErrorMessage("异常抛出->", ignored, LogUtils) ?: ""
            // ConnectException is a subclass of IOException, so its branch must stay above the
            // IOException one or it would never be reached.
            when (ignored) {
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }
                is Error -> {
                    Response.Failure(message = "")
                }
                is CancellationException -> { // 在 Kotlin 协程中，用于表示协程被取消的异常
                    Response.Failure(message = "")
                }
                is IOException -> {
                    // The logged text is kept only for the end-of-stream case. Other I/O errors
                    // give a blank message.
                    Response.Failure(message = if (messageTxt.contains("unexpected end of stream on")) "unexpected end of stream on" else "")
                }
                else -> {
                    Response.Failure(throwable = ignored)
                }
            }
        }
    }

    companion object
}
