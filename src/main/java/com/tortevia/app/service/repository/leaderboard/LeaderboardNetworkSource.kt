/*
 * Sends a leaderboard request to the server with a Ktor POST and turns the outcome into a
 * Response. A success status is decoded with toResponse. Any other status becomes a Failure, with
 * a message chosen from the status code or the body text. Exceptions are sorted by type into
 * Failures, except cancellation, which is rethrown to the caller.
 */
package com.tortevia.app.service.repository.leaderboard

import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.toResponse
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

class LeaderboardNetworkSource(
    private val httpClient: HttpClient,
) {

    suspend fun getLeaderboard(requestModel: LeaderboardResponse?): Response<LeaderboardMode> {
        // runCatching also catches failures thrown while the body is read, so every throw ends up
        // in the getOrElse branch below.
        return runCatching<Response<LeaderboardMode>> {
            val response = httpClient.post("/api/getLeaderboard") {
                setBody(requestModel)
            }
            if (response.status.isSuccess()) {
                response.toResponse<LeaderboardMode>()
            } else {
                LogUtils.e("数据解析错误->" + response.request.url + " " + String(response.readRawBytes()))
                val text = String(response.readRawBytes())
                // 429: rate limited; an HTML page means the request was blocked upstream
                if (response.status.value == 429) {
                    Response.Failure(message = "The server is busy. Please try again later...")
                } else if (text.contains("<html>")) {
                    Response.Failure(message = "Your access to TorteVia is restricted.")
                } else {
                    Response.Failure(message = String(response.readRawBytes()))
                }
            }
        }.getOrElse { e ->
            val error = e.localizedMessage
            LogUtils.e("异常抛出->" + error)
            val errorText = error ?: ""
            // Only a connection failure gets a user-facing message; Error gives an empty message
            // and CancellationException is rethrown.
            if (e is ConnectException) {
                Response.Failure(message = "Network abnormality, please check the network connection")
            } else if (e is Error) {
                Response.Failure(message = "")
            } else if (e is CancellationException) {
                // Rethrowing lets coroutine cancellation reach the caller instead of being turned
                // into a Failure.
                throw e
            } else if (e is IOException) {
                var errorMessage = ""
                // Only this fixed phrase is kept, so every other IOException gives an empty
                // message.
                if (errorText.contains("unexpected end of stream on")) {
                    errorMessage = "unexpected end of stream on"
                }
                Response.Failure(message = errorMessage)
            } else {
                // Other exceptions keep the throwable itself rather than a message.
                Response.Failure(throwable = e)
            }
        }
    }

    companion object
}
