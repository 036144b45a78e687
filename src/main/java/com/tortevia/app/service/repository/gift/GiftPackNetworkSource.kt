/*
 * Wraps a Ktor HttpClient with one suspend method per gift pack, chest dig, captcha and clue
 * endpoint. Each method posts a body to a path with no host and turns the outcome into a Response.
 * A 2xx reply is decoded by toResponse into the declared type. Any other status is logged with its
 * raw body and mapped to a Failure: a busy text for 429, a restriction text for bodies containing
 * "<html>", or else the raw body. Thrown exceptions are mapped by type, with cancellation
 * rethrown, and the two claim methods also put an AES-CBC form of the JSON request in the
 * authorization header.
 */
package com.tortevia.app.service.repository.gift

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tortevia.app.service.common.AesUtils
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
import kotlin.text.Charsets
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.client.request.preparePost
import com.tortevia.app.service.common.base.BaseRequestMode
import com.tortevia.app.service.repository.user.PhoneNoMode
import app.compose.dispatch.SharedHelpers
import io.ktor.client.request.header
import io.ktor.client.statement.HttpStatement

/**
 * Keeps no state of its own beyond the injected client; each method builds, sends and reads its
 * own request, so no call order between methods is required.
 */
class GiftPackNetworkSource(private val httpClient: HttpClient) {

    /**
     * Serializes requestBody with Gson and sends that JSON as the body; when encryption succeeds,
     * its encrypted form goes in the authorization header, and a 2xx reply is decoded as a
     * nullable String.
     */
    suspend fun claimFirstGiftPack(requestBody: GifePackVerifyRequestMode): Response<String?> {
        return try {
            val response = httpClient.post("/api/claimFirstGiftPack") {
                // A new Gson instance is made on every call, and this text is the one setBody
                // sends further down.
                val body = Gson().toJson(requestBody)
                // Parsing and printing again through JsonParser gives the compact text of the JSON
                // tree; that string, not body, is what gets logged and encrypted.
                val mmm = JsonParser.parseString(body).toString()
                LogUtils.i("======Interceptor encryptCBC:$mmm")
                // The encrypted request body is sent as the authorization header
                AesUtils.encryptCBC(mmm).onSuccess {
                    LogUtils.i("======Interceptor encryptCBC:$it")
                    // onSuccess runs only for a successful result, so a failed encryption still
                    // sends the request, just without an authorization header; the !! throws a
                    // NullPointerException on a null value, which the catch below returns as a
                    // Failure holding that throwable.
                    headers.append("authorization", it!!)
                }
                setBody(body)
            }
            when{
                // isSuccess covers only statuses 200 to 299, so 3xx, 4xx and 5xx replies all go to
                // the text-mapping branch.
                response.status.isSuccess() ->{
                    response.toResponse<String?>()
                }
                else ->{
                    val url = response.request.url
                    // The body is decoded as UTF-8 for the log line and decoded again for the
                    // checks and the message below.
                    LogUtils.e("数据解析错误->$url ${String(response.readRawBytes(), Charsets.UTF_8)}")
                    val text = String(response.readRawBytes(), Charsets.UTF_8)
                    // 429 is tested before the body, so a rate-limited reply gets the busy text
                    // even when its body is an HTML page, e.g. 429 with "<html>…" gives the busy
                    // text.
                    if (response.status.value == 429) {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    } else if (text.contains("<html>")) {
                        Response.Failure(message = "Your access to ExampleApp is restricted.")
                    } else {
                        // Otherwise the whole body becomes the message, e.g. a 400 whose body is
                        // "bad phone" yields a Failure with message "bad phone".
                        val msg = String(response.readRawBytes(), Charsets.UTF_8)
                        Response.Failure(message = msg)
                    }
                }
            }
        } catch (tr: Throwable) {
            val errorMessage = tr.message
            LogUtils.e("异常抛出->$errorMessage")
            // A null exception message becomes an empty string so the IOException branch can call
            // contains on it.
            val error = errorMessage ?: ""
            // ConnectException is an IOException, so it must stay before the IOException branch.
            // Kotlin's CancellationException is this same class, so coroutine cancellation is
            // rethrown here.
            when(tr){
                is ConnectException ->{
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }
                is Error ->{
                    // Error subclasses such as OutOfMemoryError or StackOverflowError are turned
                    // into a Failure with an empty message instead of being rethrown.
                    Response.Failure(message = "")
                }

                is CancellationException -> {
                    throw tr
                }

                is IOException ->{
                    // Only the substring is tested: a message like "unexpected end of stream on
                    // Connection{…}" yields the fixed text "unexpected end of stream on", and any
                    // other IOException gets an empty message.
                    if (error.contains("unexpected end of stream on")){
                        Response.Failure(message = "unexpected end of stream on")
                    }else{
                        Response.Failure(message = "")
                    }
                }
                else ->{
                    // Any other exception, such as the NullPointerException from the header step
                    // or one thrown while decoding, is kept as the throwable of the Failure.
                    Response.Failure(tr)
                }
            }
        }
    }

    /**
     * Posts mode as the body with no authorization header and decodes a 2xx reply as Boolean; the
     * status and exception mapping follow the same order as claimFirstGiftPack.
     */
    suspend fun createFirstGiftPack(mode: CreateGifePackFirstMode): Response<Boolean> {
        return try {
            val resp =
                httpClient.post(urlString = "/api/createFirstGiftPack") {
                    setBody(mode)
                }
            if (resp.status.isSuccess()) {
                resp.toResponse<Boolean>()
            } else {
                LogUtils.e("数据解析错误->${resp.request.url} ${resp.readRawBytes().decodeToString()}")
                val body = resp.readRawBytes().decodeToString()
                val code = resp.status.value
                // The body is read before the status is compared, but the order of the tests still
                // lets 429 win over an HTML body.
                if (code == 429) {
                    Response.Failure(null, "The server is busy. Please try again later...")
                } else {
                    if (body.contains("<html>")) {
                        Response.Failure(null, "Your access to TorteVia is restricted.")
                    } else {
                        // The body is read a third time here to form the message, decoded with
                        // decodeToString, which is UTF-8.
                        Response.Failure(null, resp.readRawBytes().decodeToString())
                    }
                }
            }
        } catch (e: Throwable) {
            com.tortevia.app.utils.LogUtils.e("异常抛出->${e.message}")
            val message = e.message ?: ""
            when (e) {
                is ConnectException -> {
                    Response.Failure(null, "Network abnormality, please check the network connection")
                }

                is Error -> {
                    // An Error gives an empty message here as well, even though it does not come
                    // from the network.
                    Response.Failure(null, "")
                }

                is CancellationException -> {//协程取消
                    throw e
                }

                is IOException -> {
                    Response.Failure(
                        null,
                        if (message.contains("unexpected end of stream on")) "unexpected end of stream on" else ""
                    )
                }

                else -> {
                    // Other exceptions are wrapped with no message text, so callers read the cause
                    // from the throwable.
                    Response.Failure(e)
                }
            }
        }

    }

    // Sends a request to [path] and maps the server reply, or any failure, to a [Response].
    private suspend inline fun <reified T> buildHttp(
        path: String,
        method: HttpMethod,
        crossinline block: HttpRequestBuilder.() -> Unit = {}
    ): Response<T> {
        // Every Throwable except cancellation, Error included, ends up as a Response.Failure.
        // Cancellation is rethrown to the caller.
        return try {
            // inline with reified T is what lets toResponse<T> know the target type; crossinline
            // is needed because block is called inside the request builder lambda, and url and
            // method are set before block runs, so block could override them.
            val response = httpClient.request {
                url(path)
                this.method = method
                block()
            }
            when {
                response.status.isSuccess() -> response.toResponse<T>()
                else -> {
                    LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().toString(Charsets.UTF_8)}")
                    val contentBean = response.readRawBytes().toString(Charsets.UTF_8)
                    when {
                        // 429 is checked before the HTML test, the same order the hand-written
                        // methods use.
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
            val contentBean = e.message ?: ""
            // Error is tested before CancellationException here; CancellationException is not an
            // Error, so the order does not change which branch runs.
            when (e) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> Response.Failure(message = "")
                is CancellationException -> throw e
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
    /**
     * The only caller of buildHttp in this class: it supplies the path and the POST method and
     * adds mode as the body, so its error mapping is the shared one.
     */
    suspend fun createGiftPack(mode: CreateGifePackRequestMode): Response<Boolean> = buildHttp(
        path = "/api/createGiftPack",
        method = HttpMethod.Post,
    ) {
        setBody(mode)
    }

    /**
     * The parameter is nullable and goes straight to setBody; a 2xx reply is decoded as
     * DigChestMode.
     */
    suspend fun digChest(digChestRequest: DigChestRequestMode?): Response<DigChestMode> {
        return try {
            // preparePost only builds an HttpStatement; the request is sent when execute() is
            // called on it.
            httpClient.preparePost("/api/digChest"){
                setBody(digChestRequest)
            }.execute().let {
                if (it.status.isSuccess()){
                    // return@let leaves only the let lambda; its value becomes the result of the
                    // try expression.
                    return@let it.toResponse<DigChestMode>()
                }else{
                    LogUtils.e("数据解析错误->${it.request.url} ${String(it.readRawBytes())}")
                    val textBody = String(it.readRawBytes())
                    return@let when{
                        it.status.value == 429 -> {
                            Response.Failure(message = "The server is busy. Please try again later...")
                        }
                        // Reached only for a status other than 429, because the when stops at its
                        // first true branch.
                        textBody.contains("<html>") -> {
                            Response.Failure(message = "Your access to TorteVia is restricted.")
                        }
                        else -> Response.Failure(message = String(it.readRawBytes()))
                    }
                }
            }
        }catch (e: Throwable){
            LogUtils.e("异常抛出->${e.message}")
            val errorMsg = e.message ?: ""
            // ConnectException is an IOException, so its branch must stay above the IOException
            // one. Cancellation is rethrown.
            when (e) {
                is ConnectException -> {
                    //和服务器没有连接上的错误
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is CancellationException -> throw e
                is Error -> {
                    //错误
                    //这里已经取消
                    Response.Failure(message = "")
                }

                 is IOException -> {
                    // e.g. an IOException with message "unexpected end of stream on Connection{…}"
                    // gives the fixed text, while one with "timeout" gives an empty message.
                    val messgae = if (errorMsg.contains("unexpected end of stream on") ){
                        "unexpected end of stream on"
                    }else ""
                    Response.Failure(message = messgae)
                }

                else -> {
                    Response.Failure(throwable = e)
                }
            }
        }
    }

    /**
     * Takes no arguments: the body is a BaseRequestMode carrying the current Unix time in whole
     * seconds, and a 2xx reply is decoded as CaptchaSliderData.
     */
    suspend fun getCaptchaSlider(): Response<CaptchaSliderData> {
        // runCatching also catches CancellationException, so the getOrElse handler below must
        // rethrow it for cancellation to reach the caller.
        val result = runCatching {
            val response = httpClient.post("/api/getCaptchaSlider") {
                // Integer division drops the milliseconds, e.g. 5_999 ms becomes 5.
                setBody(BaseRequestMode(System.currentTimeMillis() / 1000))
            }
            if (response.status.isSuccess()) {
                response.toResponse<CaptchaSliderData>()
            } else {
                // Log the raw body of a failed request before mapping it to a failure
                val url = response.request.url
                val rawText = String(response.readRawBytes(), Charsets.UTF_8)
                LogUtils.e("数据解析错误->$url $rawText")
                val bodyText = String(response.readRawBytes(), Charsets.UTF_8)
                val statusValue = response.status.value
                if (statusValue == 429) {
                    Response.Failure(message = "The server is busy. Please try again later...")
                } else if (bodyText.contains("<html>")) {
                    // The HTML check runs only after the 429 test has failed, and its restriction
                    // text differs from the one most other methods return.
                    Response.Failure(message = "Your access to ExampleApp is restricted.")
                } else {
                    Response.Failure(message = String(response.readRawBytes(), Charsets.UTF_8))
                }
            }
        }
        // Any throwable from the request, body parsing or checks, except cancellation, is
        // returned as a Failure instead of propagating to the caller.
        return result.getOrElse { e ->
            LogUtils.e("异常抛出->" + e.message)
            val message = e.message ?: ""
            // ConnectException is a subclass of IOException, so its branch must stay above the
            // IOException one or it would get the generic IOException message. Error ends with
            // an empty message and cancellation is rethrown.
            when (e) {
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
                is Error -> Response.Failure(message = "")
                is CancellationException -> throw e
                is IOException -> Response.Failure(
                    message = if (message.contains("unexpected end of stream on")) "unexpected end of stream on" else ""
                )
                else -> Response.Failure(e)
            }
        }
    }

    /**
     * Posts the nullable PhoneNoMode to the chain-link quest path and returns from inside the try
     * on every outcome instead of using the try as an expression.
     */
    suspend fun getCluesMyQuest(mode: PhoneNoMode?): Response<ChainLinkedCluesDetailsMode> {
        try {
            val response = httpClient
                .post("/api/getChainLinkQuest") {
                    setBody(mode)
                }
            if (response.status.isSuccess()) {
                return response.toResponse<ChainLinkedCluesDetailsMode>()
            }
            LogUtils.e("数据解析错误->${response.request.url} ${String(response.readRawBytes())}")

            val strMsg = String(response.readRawBytes())
            // This when handles only 429; any other status falls through to the HTML check below.
            when(response.status.value){
                429 -> {
                    return Response.Failure(message = "The server is busy. Please try again later...")

                }
            }
            when{
                strMsg.contains("<html>")-> {
                    return Response.Failure(message = "Your access to TorteVia is restricted.")
                }
                else -> {
                    // Every path of the when returns, so control never leaves the try without a
                    // result.
                    return Response.Failure(message = String(response.readRawBytes()))
                }
            }
        }catch (e: Throwable){
            LogUtils.e("异常抛出->${e.message}")
            // orEmpty gives the same empty-string fallback that ?: "" gives in the other methods.
            val errorMessage = e.message.orEmpty()
            return when(e){
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }
                is Error -> {
                    Response.Failure(message = "")
                }
                is CancellationException -> {
                    throw e
                }
                is IOException -> {
                    val str = "unexpected end of stream on"
                    if (errorMessage.contains(str)){
                        Response.Failure(message = str)
                    }else{
                        Response.Failure(message = "")
                    }
                }
                else -> {
                    Response.Failure(throwable = e)
                }
            }
        }
    }

    /**
     * /api/getChainLinkQuestById
     */
    suspend fun getCluesQuestDetails(params: ChainLinkedQuestQueryMode): Response<ChainLinkedQuestDetailsMode> {
        return try {
            // Path and method are set inside the builder instead of being passed to post; the
            // method assignment keeps POST, the verb post already uses.
            val response = httpClient.post {
                method = HttpMethod.Post
                url("/api/getChainLinkQuestById")
                setBody(params)
            }
            if (response.status.isSuccess()) {
                response.toResponse<ChainLinkedQuestDetailsMode>()
            } else {
                val url = response.request.url
                LogUtils.e("数据解析错误->$url ${response.readRawBytes().toString(Charsets.UTF_8)}")
                val html = response.readRawBytes().toString(Charsets.UTF_8)
                // A single Failure is built and only its message changes: the busy text for 429,
                // then the restriction text for an HTML body, then the raw body.
                Response.Failure(
                    message = when {
                        response.status.value == 429 -> "The server is busy. Please try again later..."
                        html.contains("<html>") -> "Your access to TorteVia is restricted."
                        else -> response.readRawBytes().toString(Charsets.UTF_8)
                    }
                )
            }
        } catch (e: Throwable) {
            // localizedMessage is logged and matched here instead of message; for exceptions that
            // do not override getLocalizedMessage the two are the same.
            LogUtils.e("异常抛出->${e.localizedMessage}")
            val msg = e.localizedMessage ?: ""
            // IOException is tested before CancellationException here; CancellationException
            // extends IllegalStateException, not IOException, so cancellation still reaches its
            // own branch.
            when (e) {
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }

                is IOException -> {
                    Response.Failure(message = if (msg.contains("unexpected end of stream on")) "unexpected end of stream on" else "")
                }

                is CancellationException -> throw e
                is Error -> {
                    Response.Failure(message = "")
                }

                else -> Response.Failure(throwable = e)
            }
        }
    }

    /**
     * Sends the nullable query and decodes a 2xx reply as a nullable list, so a success can still
     * carry null instead of an empty list.
     */
    suspend fun getFirstGiftPackList(
        queryGifePackFirstMode: QueryGifePackFirstMode?
    ): Response<List<GiftPackInfoMode>?> {
        return try {
            val response = httpClient.post("/api/getFirstGiftPackList") {
                setBody(queryGifePackFirstMode)
            }
            if (response.status.isSuccess()) {
                response.toResponse<List<GiftPackInfoMode>?>()
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${response.readRawBytes().decodeToString()}")
                // The body is read before the status is checked
                val bodyText = response.readRawBytes().decodeToString()
                when {
                    response.status.value == 429 -> {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    }
                    bodyText.contains("<html>") -> {
                        Response.Failure(message = "Your access to TorteVia is restricted.")
                    }
                    else -> {
                        Response.Failure(message = response.readRawBytes().decodeToString())
                    }
                }
            }
        } catch (ignored: Throwable) {
            // SharedHelpers.logErrorMessage receives the log prefix, the throwable and LogUtils;
            // its returned text, or an empty string when it returns null, is what the IOException
            // branch searches.
            val messageTxt = SharedHelpers.logErrorMessage("异常抛出->", ignored, LogUtils) ?: ""
            when (ignored) {
                is ConnectException -> {
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }
                is Error -> {
                    Response.Failure(message = "")
                }
                is CancellationException -> { // 在 Kotlin 协程中，用于表示协程被取消的异常
                    throw ignored
                }
                is IOException -> {
                    // Same substring rule as the other methods, but applied to the helper's
                    // returned text instead of the raw exception message.
                    Response.Failure(message = if (messageTxt.contains("unexpected end of stream on")) "unexpected end of stream on" else "")
                }
                else -> {
                    Response.Failure(throwable = ignored)
                }
            }
        }
    }

    // This entrypoint performs one gift pack list request and converts either transport
    // success or any failure into the app-level Response contract.
    suspend fun getGiftPackList(mode: CoordinatesRequestMode): Response<GiftPackMode> {
        return runCatching {
            val response =
                httpClient.post("/api/getGiftPackList") {
                    setBody(mode)
                }
            if (response.status.isSuccess()) {
                response.toResponse<GiftPackMode>()
            } else {
                // The URL and the body are joined into a single log string; the body is then read
                // again for the checks.
                val errorText = response.request.url.toString() + " " + response.readRawBytes().toString(Charsets.UTF_8)
                LogUtils.e("数据解析错误->$errorText")
                val responseBody = response.readRawBytes().toString(Charsets.UTF_8)
                // The status when singles out only 429; every other code goes through the HTML
                // test in the else branch.
                when (response.status.value) {
                    429 -> Response.Failure(message = "The server is busy. Please try again later...")
                    else -> {
                        if (responseBody.contains("<html>")) {
                            Response.Failure(message = "Your access to ExampleApp is restricted.")
                        } else {
                            Response.Failure(message = response.readRawBytes().toString(Charsets.UTF_8))
                        }
                    }
                }
            }
        }.getOrElse {
            val errorMessage = SharedHelpers.logErrorMessage("异常抛出->", it, LogUtils) ?: ""
            when (it) {
                // ConnectException is an IOException, so it is matched first
                is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")

                is IOException -> {
                    // IOException is matched before CancellationException and Error; neither of
                    // those is an IOException, so the result is the same as with the orderings
                    // used elsewhere.
                    when {
                        errorMessage.contains("unexpected end of stream on") ->
                            Response.Failure(message = "unexpected end of stream on")

                        else -> Response.Failure(message = "")
                    }
                }

                is CancellationException ->
                    throw it
                is Error ->
                    Response.Failure(message = "")

                else ->
                    Response.Failure(throwable = it)
            }
        }
    }

    /**
     * Holds only the claim path used by robGiftPack; the other methods write their paths inline.
     */
    companion object {

        private const val GIFT_PACK_PATH = "/api/claimGiftPack"
    }

    // Claims a gift pack; the JSON body is sent as is and its encrypted form goes in the authorization header.
    suspend fun robGiftPack(mode: GifePackVerifyRequestMode): Response<String?> {
        // Every Throwable except cancellation ends as a Response.Failure, so callers get a
        // result and never another exception.
        return try {
            // Same flow as claimFirstGiftPack, written with isSuccess and getOrThrow: the header
            // is added only after a successful encryption, and the path comes from GIFT_PACK_PATH.
            val response = httpClient.post {
                // jsonText goes in the body, while output, its form after parsing and printing
                // again, is what gets logged and encrypted.
                val jsonText = Gson().toJson(mode)
                val output = JsonParser.parseString(jsonText).toString()
                LogUtils.i("======Interceptor encryptCBC:$output")
                val encryptCBC = AesUtils.encryptCBC(output)
                if (encryptCBC.isSuccess){
                    val encrypt = encryptCBC.getOrThrow()
                    LogUtils.i("======Interceptor encryptCBC:$encrypt")
                    // header() appends the value under the authorization name, the same effect as
                    // headers.append in claimFirstGiftPack.
                    header("authorization", encrypt)
                }
                // The URL is set after the header inside the same builder; nothing is sent until
                // the builder block returns, so the order of these calls has no effect.
                url(GIFT_PACK_PATH)
                setBody(jsonText)
            }
            if (response.status.isSuccess()) {
                response.toResponse<String?>()
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${String(response.readRawBytes())}")
                // statusCode holds the decoded body text used by the HTML check; the numeric
                // status is read separately into httpCode.
                val statusCode = String(response.readRawBytes())
                val httpCode = response.status.value
                if (httpCode == 429) {
                    Response.Failure(
                        message = "The server is busy. Please try again later..."
                    )
                } else {
                    if (statusCode.contains("<html>")) {
                        Response.Failure(
                            message = "Your access to TorteVia is restricted."
                        )
                    } else {
                        Response.Failure(
                            message = String(
                                response.readRawBytes()
                            )
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            LogUtils.e("异常抛出->${e.message}")
            val errMsg = e.message ?: ""
            // Error comes before CancellationException in this when; the two do not overlap, so
            // each exception still reaches exactly one branch.
            when (e) {
                is ConnectException -> Response.Failure(
                    message = "Network abnormality, please check the network connection",
                )

                is Error -> Response.Failure( message = "")
                is CancellationException -> throw e
                is IOException -> Response.Failure(
                    message = if (errMsg.contains("unexpected end of stream on")) "unexpected end of stream on" else "",
                )

                else -> Response.Failure( throwable = e)
            }
        }
    }

    /**
     * Posts the nullable upgrade request to the buy-clues path through a prepared statement and
     * decodes a 2xx reply as CluesDetails.
     */
    suspend fun upgradeClues(
        request: ChainLinkedUpgradeCluesMode?
    ): Response<CluesDetails> {
        return try {
            // The explicit HttpStatement type shows that preparePost returns an unsent statement;
            // the call to execute() below performs the request.
            val result: HttpStatement = httpClient.preparePost {
                url("/api/buyClues")
                setBody(body = request)
            }
            result.execute().let { response ->
                if (response.status.isSuccess()) {
                    response.toResponse<CluesDetails>()
                } else {
                    val url = response.request.url
                    // The body is read into byte and logged, then read again into byte1 for the
                    // HTML check; both copies are decoded as UTF-8.
                    val byte = response.readRawBytes()
                    val responseString = byte.toString(Charsets.UTF_8)
                    LogUtils.e("数据解析错误->${url} ${responseString}")
                    val byte1 = response.readRawBytes()
                    val responseString1 = byte1.toString(Charsets.UTF_8)
                    val statusCode = response.status
                    // 429 is checked first, then the HTML body, then the raw body becomes the
                    // message, the same priority as the other methods.
                    if (statusCode.value == 429){
                        Response.Failure(
                            message = "The server is busy. Please try again later..."
                        )
                    }else if (responseString1.contains("<html>")){
                        Response.Failure(
                            message = "Your access to TorteVia is restricted."
                        )
                    }else{
                        Response.Failure(
                            message = response.readRawBytes().toString(Charsets.UTF_8)
                        )
                    }
                }
            }
        }catch (e: Throwable) {
            // The helper's returned text, or an empty string on null, feeds the IOException
            // substring test below.
            val errorMsg = SharedHelpers.logErrorMessage("异常抛出->", e, LogUtils) ?: ""
            when (e) {
                is ConnectException -> {
                    Response.Failure(
                        message = "Network abnormality, please check the network connection"
                    )
                }
                is Error -> {
                    Response.Failure(message = "")
                }
                is CancellationException -> {
                    throw e
                }
                is IOException -> {
                    Response.Failure(
                        message =
                            if (errorMsg.contains("unexpected end of stream on")){
                                "unexpected end of stream on"
                            }else{
                                ""
                            }
                    )
                }
                else -> {
                    Response.Failure(throwable = e)
                }
            }
        }
    }
}
