/*
 * Wraps seven POST endpoints as suspend methods, covering check-in, reading and setting user info,
 * transaction history, recharge, top-up and withdrawal. Each method sends its possibly null
 * request object as the body through the injected HttpClient, and hands any 2xx reply whole to
 * toResponse for parsing. A non-2xx reply is logged with its URL and body, then turned into a
 * Failure chosen by status 429, an HTML body or the raw body text. A thrown exception reaches a
 * getOrElse branch, which logs it through SharedHelpers and picks a Failure by exception type.
 * Besides the client the class holds no state, so no call depends on another having run first.
 */
package com.tortevia.app.service.repository.user

import app.compose.dispatch.SharedHelpers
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

/**
 * Sends the user, transaction and wallet POST calls. Every method returns a Response instead of
 * throwing (cancellation and JVM errors are rethrown), and all of them share one mapping of HTTP status, body statusCode and exceptions to
 * Response.
 */
class UserNetworkSource(private val httpClient: HttpClient) {

    //签到
    suspend fun checkin(mode: PhoneNoMode?): Response<String> {
        // runCatching is inline, so the return statements inside this block return straight from
        // checkin with the built Response. An exception thrown by post, toResponse or readRawBytes
        // is still raised inside the block, so it lands in getOrElse instead of escaping.
        return runCatching {
            // The path is relative, so the scheme and host come from how the injected HttpClient
            // is configured.
            val response = httpClient.post("/api/checkin") {
                    setBody(mode)

                }
            // isSuccess accepts statuses 200 through 299. For example, 200 or 204 goes to
            // toResponse, while 401, 404, 429 or 500 takes the else branch.
            if (response.status.isSuccess()) {
                return response.toResponse<String>()
            } else {
                // The log runs before any status mapping, so every non-2xx reply is recorded with
                // its request URL and decoded body, including 429 replies.
                LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
                val string = response.readRawBytes().toString(Charsets.UTF_8)
                // 429 is matched before the body is inspected. A rate-limited reply therefore gets
                // the busy message even when its body is an HTML page.
                return when (response.status.value) {
                    429 -> {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    }

                    else -> {
                        // The match is case-sensitive and looks for the literal "<html>". For
                        // example, 503 with body "<html><body>…" gives the restricted-access
                        // message, 500 with body {"msg":"bad"} gives a Failure whose message is
                        // that JSON text, and a body that only has "<HTML>" falls to the raw-text
                        // branch.
                        if (string.contains("<html>")) {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        } else {
                            Response.Failure(message = response.readRawBytes().toString(Charsets.UTF_8))
                        }
                    }
                }

            }
        }.getOrElse {
            // A null result from logErrorMessage becomes an empty string so the contains check in
            // the IOException branch can run. For example, an IOException whose logged text lacks
            // the phrase gives a Failure with an empty message.
            val msg = SharedHelpers.logErrorMessage("异常抛出->", it, LogUtils) ?: ""
            // ConnectException is a subclass of IOException, so its branch must stay above the
            // IOException one or it would get the IOException mapping. runCatching also catches
            // Error and CancellationException, and both are rethrown
            // instead of becoming a Failure. On the JVM, coroutine cancellation uses this same
            // CancellationException class. An IOException keeps only the "unexpected end of stream
            // on" text, and any other throwable is passed on as it is.
            when (it) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> throw it
                is CancellationException -> throw it
                is IOException -> Response.Failure(message = if (msg.contains("unexpected end of stream on"))"unexpected end of stream on" else "")
                else -> Response.Failure(throwable = it)
            }
        }
    }



    /**
     * 获取用户信息
     * */
    suspend fun geUserInfo(mode: PhoneNoMode?): Response<UserInfoMode?> {
        // Same request, status and exception mapping as checkin. Only the path and the type passed
        // to toResponse differ, here a nullable UserInfoMode.
        return runCatching {
            val response = httpClient.post("/api/getUserInfo") {
                    setBody(mode)

                }
            if (response.status.isSuccess()) {
                return response.toResponse<UserInfoMode?>()
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
                val string = response.readRawBytes().toString(Charsets.UTF_8)
                // 429 still wins over the HTML check here, matching the order in checkin.
                return when (response.status.value) {
                    429 -> {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    }

                    else -> {
                        if (string.contains("<html>")) {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        } else {
                            Response.Failure(message = response.readRawBytes().toString(Charsets.UTF_8))
                        }
                    }
                }

            }
        }.getOrElse {
            val msg = SharedHelpers.logErrorMessage("异常抛出->", it, LogUtils) ?: ""
            // Branch order is the same as in checkin, so ConnectException is tested before
            // IOException and an Error or CancellationException is rethrown to the caller.
            when (it) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> throw it
                is CancellationException -> throw it
                is IOException -> Response.Failure(message = if (msg.contains("unexpected end of stream on"))"unexpected end of stream on" else "")
                else -> Response.Failure(throwable = it)
            }
        }
    }


    /**
     * Posts a TransactionsRequestMode and parses a 2xx reply as TransactionsMode. Non-2xx replies
     * and exceptions map to the same Failure messages as the other methods.
     */
    suspend fun getTransactions(mode: TransactionsRequestMode?): Response<TransactionsMode?> {
        return runCatching {
            val response = httpClient.post("/api/getTransactions") {
                    setBody(mode)

                }
            if (response.status.isSuccess()) {
                return response.toResponse<TransactionsMode>()
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
                val string = response.readRawBytes().toString(Charsets.UTF_8)
                return when (response.status.value) {
                    429 -> {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    }

                    else -> {
                        // A non-2xx body without "<html>", such as an empty one, goes to the next
                        // branch. That branch turns the body text into the message, so an empty
                        // body gives an empty message.
                        if (string.contains("<html>")) {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        } else {
                            Response.Failure(message = response.readRawBytes().toString(Charsets.UTF_8))
                        }
                    }
                }

            }
        }.getOrElse {
            val msg = SharedHelpers.logErrorMessage("异常抛出->", it, LogUtils) ?: ""
            when (it) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> throw it
                is CancellationException -> throw it
                is IOException -> Response.Failure(message = if (msg.contains("unexpected end of stream on"))"unexpected end of stream on" else "")
                else -> Response.Failure(throwable = it)
            }
        }
    }

    /**
     * Posts a UserBasicInfoMode and parses a 2xx reply as String. The caller gets the same Failure
     * texts for 429, HTML bodies and network errors as every other method here.
     */
    suspend fun setUserInfo(mode: UserBasicInfoMode?): Response<String?> {
        return runCatching {
            val response = httpClient.post("/api/setUserInfo") {
                    setBody(mode)

                }
            if (response.status.isSuccess()) {
                return response.toResponse<String>()
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
                val string = response.readRawBytes().toString(Charsets.UTF_8)
                return when (response.status.value) {
                    429 -> {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    }

                    else -> {
                        if (string.contains("<html>")) {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        } else {
                            // Whatever text the server sends on a non-2xx, non-429 reply without
                            // "<html>" becomes the Failure message unchanged. The caller therefore
                            // sees server wording as is.
                            Response.Failure(message = response.readRawBytes().toString(Charsets.UTF_8))
                        }
                    }
                }

            }
        }.getOrElse {
            val msg = SharedHelpers.logErrorMessage("异常抛出->", it, LogUtils) ?: ""
            when (it) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> throw it
                is CancellationException -> throw it
                is IOException -> Response.Failure(message = if (msg.contains("unexpected end of stream on"))"unexpected end of stream on" else "")
                else -> Response.Failure(throwable = it)
            }
        }
    }


    /**
     * Posts a PreTransactionsMode to /api/preRecharge, while userTopUp posts to /api/recharge. The
     * two paths are distinct and should not be swapped when editing either method.
     */
    suspend fun userRecharge(mode: PreTransactionsMode?): Response<String?> {
        return runCatching {
            val response = httpClient.post("/api/preRecharge") {
                setBody(mode)

            }
            if (response.status.isSuccess()) {
                return response.toResponse<String>()
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
                val string = response.readRawBytes().toString(Charsets.UTF_8)
                // Status mapping here is the same as in checkin: 429 gives the busy text, and any
                // other non-2xx status is judged by its body.
                return when (response.status.value) {
                    429 -> {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    }

                    else -> {
                        if (string.contains("<html>")) {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        } else {
                            Response.Failure(message = response.readRawBytes().toString(Charsets.UTF_8))
                        }
                    }
                }

            }
        }.getOrElse {
            val msg = SharedHelpers.logErrorMessage("异常抛出->", it, LogUtils) ?: ""
            when (it) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> throw it
                is CancellationException -> throw it
                is IOException -> Response.Failure(message = if (msg.contains("unexpected end of stream on"))"unexpected end of stream on" else "")
                else -> Response.Failure(throwable = it)
            }
        }
    }
    /**
     * Posts a TransactionsHashMode to /api/recharge and parses a 2xx reply as String. Failures use
     * the shared mapping of status, body and exception type.
     */
    suspend fun userTopUp(mode: TransactionsHashMode?): Response<String?> {
        return runCatching {
            val response = httpClient.post("/api/recharge") {
                setBody(mode)

            }
            if (response.status.isSuccess()) {
                return response.toResponse<String>()
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
                val string = response.readRawBytes().toString(Charsets.UTF_8)
                return when (response.status.value) {
                    429 -> {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    }

                    else -> {
                        if (string.contains("<html>")) {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        } else {
                            Response.Failure(message = response.readRawBytes().toString(Charsets.UTF_8))
                        }
                    }
                }

            }
        }.getOrElse {
            val msg = SharedHelpers.logErrorMessage("异常抛出->", it, LogUtils) ?: ""
            // ConnectException gives the network message. A connection that drops mid-reply
            // usually surfaces as another IOException, so it takes the IOException branch with its
            // own message.
            when (it) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> throw it
                is CancellationException -> throw it
                is IOException -> Response.Failure(message = if (msg.contains("unexpected end of stream on"))"unexpected end of stream on" else "")
                else -> Response.Failure(throwable = it)
            }
        }
    }

    /**
     * Posts a WithdrawMode to /api/withdraw. A 2xx reply is parsed as String through toResponse,
     * and anything else becomes a Failure by the shared rules.
     */
    suspend fun withdraw(mode: WithdrawMode?): Response<String?> {
        return runCatching {
            val response = httpClient.post("/api/withdraw") {
                    setBody(mode)

                }
            if (response.status.isSuccess()) {
                return response.toResponse<String>()
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
                val string = response.readRawBytes().toString(Charsets.UTF_8)
                return when (response.status.value) {
                    429 -> {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    }

                    else -> {
                        // Example: status 403 with an HTML error page gives "Your access to
                        // TorteVia is restricted.", while 403 with a plain-text body passes that
                        // text through.
                        if (string.contains("<html>")) {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        } else {
                            Response.Failure(message = response.readRawBytes().toString(Charsets.UTF_8))
                        }
                    }
                }

            }
        }.getOrElse {
            val msg = SharedHelpers.logErrorMessage("异常抛出->", it, LogUtils) ?: ""
            // Any other throwable, for example an IllegalStateException raised inside the block,
            // matches none of the first four branches. It ends in the last one, where it is kept
            // as the Failure's throwable with no message set.
            when (it) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> throw it
                is CancellationException -> throw it
                is IOException -> Response.Failure(message = if (msg.contains("unexpected end of stream on"))"unexpected end of stream on" else "")
                else -> Response.Failure(throwable = it)
            }
        }
    }

    companion object

}
