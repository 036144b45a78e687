package com.tortevia.app.service.repository.gift

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tortevia.app.service.common.AesUtils
import com.tortevia.app.service.common.base.BaseResult
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.isSuccess
import com.tortevia.app.utils.LogUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException

class GiftPackNetworkSource(private val httpClient: HttpClient){

    companion object {

        private const val GIFT_PACK_PATH = "/api/claimGiftPack"
    }

    // Claims a gift pack; the JSON body is sent as is and its encrypted form goes in the authorization header.
    suspend fun robGiftPack(mode: GifePackVerifyRequestMode): Response<String> {
        // Every Throwable, cancellation included, ends as a Response.Failure, so callers get a
        // result and never an exception.
        return try {
            val response = httpClient.post {
                val jsonText = Gson().toJson(mode)
                // The header is encrypted from the parsed and reprinted JSON, while the body
                // carries the Gson text unchanged.
                val output = JsonParser.parseString(jsonText).toString()
                LogUtils.i("======Interceptor encryptCBC:$output")
                val encryptCBC = AesUtils.encryptCBC(output)
                // If encryption fails, the request still goes out, only without the authorization
                // header.
                if (encryptCBC.isSuccess){
                    val encrypt = encryptCBC.getOrThrow()
                    LogUtils.i("======Interceptor encryptCBC:$encrypt")
                    header("authorization", encrypt)
                }
                url(GIFT_PACK_PATH)
                setBody(jsonText)
            }
            // Success needs both the HTTP status and the statusCode inside the body; data may
            // still be null.
            if (response.status.isSuccess()) {
                val baseResult = response.body<BaseResult<String?>>()
                if (baseResult.statusCode.isSuccess()) {
                    // Success
                    Response.Success(baseResult.data)
                } else {
                    // Failure
                    LogUtils.e("接口status code->" + baseResult.statusCode + "-> " + baseResult.data)
                    Response.Failure(
                        message = baseResult.message,
                        code = baseResult.statusCode
                    )
                }
            } else {
                LogUtils.e("数据解析错误->${response.request.url} ${String(response.readRawBytes())}")
                // The raw body is read here only to spot an HTML page.
                val statusCode = String(response.readRawBytes())
                val httpCode = response.status.value
                // A 429 maps to the busy message whatever the body holds.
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
            // ConnectException extends IOException, so it must be matched before the IOException
            // branch to keep its network message.
            when (e) {
                is ConnectException -> Response.Failure(
                    message = "Network abnormality, please check the network connection",
                )

                is Error -> Response.Failure( message = "")
                is CancellationException -> Response.Failure( message = "")
                is IOException -> Response.Failure(
                    message = if (errMsg.contains("unexpected end of stream on")) "unexpected end of stream on" else "",
                )

                else -> Response.Failure( throwable = e)
            }
        }
    }
}
