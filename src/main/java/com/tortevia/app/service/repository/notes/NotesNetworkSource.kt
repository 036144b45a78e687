/*
 * Sends note requests as HTTP POSTs through the injected Ktor client and turns every outcome
 * except coroutine cancellation into a Response instead of letting it escape. Each of the three
 * suspend functions posts its params to a fixed path and decodes a 2xx reply through toResponse
 * into its own type. Any other status becomes a Failure with either a user-facing message or the
 * raw body text. Thrown errors go through one shared mapping that rethrows cancellation and
 * converts the rest to Failure. The class holds no state besides the client, and the three
 * functions repeat the same mapping, so a change to it must be made in each.
 */
package com.tortevia.app.service.repository.notes

import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.toResponse
import com.tortevia.app.service.repository.user.PhoneNoMode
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

/**
 * 留言网络数据源.
 */
class NotesNetworkSource(
    private val httpClient: HttpClient
) {


    /**
     * Posts the params and throws only on cancellation: every other outcome, including any other
     * Throwable raised inside, comes back as a Response, with success data typed String?.
     */
    suspend fun createHiddenNotes(params: CreateNotesMode?) = runCatching {
        val response = httpClient.post {
            url("/api/createHiddenNotes")
            setBody(params)
        }
        // Only 2xx statuses count as success, so a 3xx or a 4xx/5xx reply takes the error branch,
        // where its body text is logged and then checked.
        if (response.status.isSuccess()) {
            response.toResponse<String>()
        } else {
            LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
            val errorBody = response.readRawBytes().toString(Charsets.UTF_8)
            when {
                // The status test runs before the body test, so a rate-limited 429 reply with an
                // HTML body still gets the busy message rather than the restricted one.
                response.status.value == 429 -> {
                    Response.Failure(
                        message = "The server is busy. Please try again later..."
                    )
                }

                "<html>" in errorBody -> {
                    // The match is case-sensitive: a 403 whose body contains "<html>" lands here,
                    // but one with "<HTML>" falls through to the raw-body branch.
                    Response.Failure(
                        message = "Your access to ExampleApp is restricted."
                    )
                }

                else -> {
                    // Any other failed status, for example a 500 with a JSON error body, returns
                    // that body text unchanged as the message.
                    Response.Failure(
                        message = response.readRawBytes().toString(Charsets.UTF_8)
                    )
                }
            }
        }
    }.getOrElse { throwable ->
        val message = throwable.message
        LogUtils.e("异常抛出->$message")
        val exceptionMessage = message ?: ""
        // ConnectException is a subclass of IOException, so its branch must stay above the
        // IOException one or the network message is lost. Errors end here as a Failure with an
        // empty message rather than being rethrown; cancellation is rethrown. IOExceptions also give an
        // empty message, unless theirs contains "unexpected end of stream on". Anything else, such
        // as a body decoding failure, is returned as the throwable itself.
        when (throwable) {
            is ConnectException -> Response.Failure(
                message = "Network abnormality, please check the network connection"
            )

            is Error -> Response.Failure(message = "")
            is CancellationException -> throw throwable
            is IOException -> Response.Failure(
                message = if (exceptionMessage.contains("unexpected end of stream on")) {
                    "unexpected end of stream on"
                } else {
                    ""
                }
            )

            else -> Response.Failure(throwable = throwable)
        }
    }


    /**
     * Behaves like createHiddenNotes apart from the path and the decoded type, so a successful
     * call yields a Response carrying NotesHistoryMode.
     */
    suspend fun getHiddenNotes(params: QueryNotesListMode?) = runCatching {
        val response = httpClient.post {
            url("/api/getHiddenNotes")
            setBody(params)
        }
        if (response.status.isSuccess()) {
            response.toResponse<NotesHistoryMode>()
        } else {
            LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
            val errorBody = response.readRawBytes().toString(Charsets.UTF_8)
            when {
                response.status.value == 429 -> {
                    Response.Failure(
                        message = "The server is busy. Please try again later..."
                    )
                }

                "<html>" in errorBody -> {
                    Response.Failure(
                        message = "Your access to ExampleApp is restricted."
                    )
                }

                else -> {
                    Response.Failure(
                        message = response.readRawBytes().toString(Charsets.UTF_8)
                    )
                }
            }
        }
    }.getOrElse { throwable ->
        val message = throwable.message
        LogUtils.e("异常抛出->$message")
        val exceptionMessage = message ?: ""
        // An IOException whose message is "unexpected end of stream on Connection{...}" becomes a
        // Failure holding just that fixed phrase, while one reading "Broken pipe" gives an empty
        // message.
        when (throwable) {
            is ConnectException -> Response.Failure(
                message = "Network abnormality, please check the network connection"
            )

            is Error -> Response.Failure(message = "")
            is CancellationException -> throw throwable
            is IOException -> Response.Failure(
                message = if (exceptionMessage.contains("unexpected end of stream on")) {
                    "unexpected end of stream on"
                } else {
                    ""
                }
            )

            else -> Response.Failure(throwable = throwable)
        }
    }


    /**
     * Takes the PhoneNoMode params type from the user repository package and decodes success as
     * NotesDetailsMode. Status and exception handling match the other two functions.
     */
    suspend fun getValentineNotes(params: PhoneNoMode?) = runCatching {
        val response = httpClient.post {
            url("/api/getNotes")
            setBody(params)
        }
        if (response.status.isSuccess()) {
            response.toResponse<NotesDetailsMode>()
        } else {
            LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
            val errorBody = response.readRawBytes().toString(Charsets.UTF_8)
            when {
                // As in the other functions, the branches go status first, then body content, then
                // the raw body.
                response.status.value == 429 -> {
                    Response.Failure(
                        message = "The server is busy. Please try again later..."
                    )
                }

                "<html>" in errorBody -> {
                    Response.Failure(
                        message = "Your access to ExampleApp is restricted."
                    )
                }

                else -> {
                    Response.Failure(
                        message = response.readRawBytes().toString(Charsets.UTF_8)
                    )
                }
            }
        }
    }.getOrElse { throwable ->
        val message = throwable.message
        LogUtils.e("异常抛出->$message")
        val exceptionMessage = message ?: ""
        // runCatching catches every Throwable, so the Error branch also catches failures such as
        // OutOfMemoryError. CancellationException is not an Error subclass, so its place after
        // that branch does not change the result.
        when (throwable) {
            is ConnectException -> Response.Failure(
                message = "Network abnormality, please check the network connection"
            )

            is Error -> Response.Failure(message = "")
            is CancellationException -> throw throwable
            is IOException -> Response.Failure(
                message = if (exceptionMessage.contains("unexpected end of stream on")) {
                    "unexpected end of stream on"
                } else {
                    ""
                }
            )

            else -> Response.Failure(throwable = throwable)
        }
    }


    /**
     * Declares no members, and nothing in this class refers to it.
     */
    companion object
}
