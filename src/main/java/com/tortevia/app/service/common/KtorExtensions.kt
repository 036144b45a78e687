/*
 * Wraps Ktor calls into the app's Response type. Each helper runs the request, turning a 2xx reply
 * into Success and any other status or caught exception into Failure. fromKtor decodes the body as
 * T directly. fromDisposeKtor hands 2xx replies to toResponse, which unwraps a BaseResult envelope
 * and judges its own statusCode. JVM Errors and CancellationException are rethrown rather than
 * wrapped.
 */
package com.tortevia.app.service.common

import com.tortevia.app.service.common.base.BaseResult
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.utils.LogUtils
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readRawBytes
import io.ktor.client.statement.request
import io.ktor.http.isSuccess
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.CancellationException

suspend inline fun <reified T> fromKtor(api: () -> HttpResponse): Response<T> {
    return runCatching {
        val httpRequest = api()
        if (httpRequest.status.isSuccess()) {
            Response.Success(httpRequest.body<T>())
        } else {
            LogUtils.e("数据解析错误->${httpRequest.request.url}")
            Response.Failure(message = String(httpRequest.readRawBytes()))
        }
    }.getOrElse {
        LogUtils.e("异常抛出->$it")
        // Rethrowing CancellationException keeps coroutine cancellation working, since runCatching
        // would otherwise swallow it.
        when (it) {
            is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
            is Error -> throw it
            is CancellationException -> throw it
            else -> Response.Failure(throwable = it)
        }
    }
}

suspend inline fun <reified T> fromDisposeKtor(api: () -> HttpResponse): Response<T> {
    return runCatching {
        val httpRequest = api()
        if (httpRequest.status.isSuccess()) {
            httpRequest.toResponse<T>()
        } else {
            LogUtils.e("数据解析错误->${httpRequest.request.url} ${String(httpRequest.readRawBytes())}")
            // Rate limiting (429) is checked first; after that, a body containing "<html>" yields
            // an access-restricted message instead of raw markup.
            if (httpRequest.status.value == 429) {
                Response.Failure(message = "The server is busy. Please try again later...")
            } else if (String(httpRequest.readRawBytes()).contains("<html>")) {
                Response.Failure(message = "Your access to TorteVia is restricted.")
            } else {
                Response.Failure(message = String(httpRequest.readRawBytes()))
            }
        }
    }.getOrElse {
        LogUtils.e("异常抛出->$it")
        // An IOException whose message mentions an unexpected end of stream keeps that phrase;
        // every other IOException yields an empty message.
        val msg = it.message ?: ""
        when (it) {
            is ConnectException -> Response.Failure(message = "Network abnormality, please check the network connection")
            is Error -> throw it
            is CancellationException -> throw it
            is IOException -> Response.Failure(
                message = if (msg.contains("unexpected end of stream on")) "unexpected end of stream on" else ""
            )
            else -> Response.Failure(throwable = it)
        }
    }
}

/** The game server's envelope: a success hands its data on; a refusal, whose data is null, its message and code. */
suspend inline fun <reified T> HttpResponse.toResponse(): Response<T> {
    val result = body<BaseResult<T?>>()
    // Unlike the callers' HTTP 2xx check, this compares the envelope's statusCode, and only
    // exactly 200 passes, so 201 in the envelope is a failure.
    return if (result.statusCode.isSuccess()) {
        Response.Success(result.data as T)
    } else {
        LogUtils.e("接口status code->${result.statusCode}-> ${result.data}")
        Response.Failure(message = result.message, code = result.statusCode)
    }
}

fun Int.isSuccess(): Boolean = this == 200
/**
 * Int.isSuccess already compiles to a static isSuccess(int) in this file's class, so this overload
 * needs another JVM name to avoid a signature clash.
 */
@JvmName("isSuccessCode")
fun isSuccess(statusCode: Int): Boolean = statusCode.isSuccess()
