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
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException
import kotlin.text.Charsets

class GiftPackNetworkSource(private val httpClient: HttpClient) {

    companion object

    suspend fun claimFirstGiftPack(requestBody: GifePackVerifyRequestMode): Response<String?> {
        return try {
            val response = httpClient.post("/api/claimFirstGiftPack") {
                val body = Gson().toJson(requestBody)
                // The header is encrypted from this re-serialized JSON, while setBody below sends
                // the original Gson text.
                val mmm = JsonParser.parseString(body).toString()
                LogUtils.i("======Interceptor encryptCBC:$mmm")
                // The encrypted request body is sent as the authorization header
                AesUtils.encryptCBC(mmm).onSuccess {
                    LogUtils.i("======Interceptor encryptCBC:$it")
                    // A null encryption result throws here and ends up in the catch below as
                    // Response.Failure(tr). If encryption fails, onSuccess is skipped and the
                    // request goes out without the header.
                    headers.append("authorization", it!!)
                }
                setBody(body)
            }
            when{
                response.status.isSuccess() ->{
                    val result = response.body<BaseResult<String?>>()
                    // HTTP 2xx can still carry an application-level failure code in the body.
                    if (isSuccess(result.statusCode)) {
                        Response.Success(result.data)
                    } else {
                        LogUtils.e("接口status code->${result.statusCode}-> ${result.data}")
                        Response.Failure(message = result.message, code = result.statusCode)
                    }
                }
                else ->{
                    val url = response.request.url
                    LogUtils.e("数据解析错误->$url ${String(response.readRawBytes(), Charsets.UTF_8)}")
                    val text = String(response.readRawBytes(), Charsets.UTF_8)
                    // A 429 is checked before the HTML test, so a throttled response with an HTML
                    // body still gets the busy message.
                    if (response.status.value == 429) {
                        Response.Failure(message = "The server is busy. Please try again later...")
                    } else if (text.contains("<html>")) {
                        Response.Failure(message = "Your access to ExampleApp is restricted.")
                    } else {
                        val msg = String(response.readRawBytes(), Charsets.UTF_8)
                        Response.Failure(message = msg)
                    }
                }
            }
        } catch (tr: Throwable) {
            val errorMessage = tr.message
            LogUtils.e("异常抛出->$errorMessage")
            val error = errorMessage ?: ""
            // ConnectException is an IOException, so it must stay before the IOException branch.
            // Kotlin's CancellationException is this same class, so coroutine cancellation becomes
            // an empty Failure here.
            when(tr){
                is ConnectException ->{
                    Response.Failure(message = "Network abnormality, please check the network connection")
                }
                is Error ->{
                    Response.Failure(message = "")
                }

                is CancellationException -> {
                    Response.Failure(message = "")
                }

                is IOException ->{
                    if (error.contains("unexpected end of stream on")){
                        Response.Failure(message = "unexpected end of stream on")
                    }else{
                        Response.Failure(message = "")
                    }
                }
                else ->{
                    Response.Failure(tr)
                }
            }
        }
    }
}
