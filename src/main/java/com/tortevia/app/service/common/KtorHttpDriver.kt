/*
 * Serves the Solana library's HttpNetworkDriver through Ktor's Android engine. The request's
 * method, URL, properties (sent as headers) and body are copied into one Ktor call, and the reply
 * body comes back as text.
 */
package com.tortevia.app.service.common

import com.solana.networking.HttpNetworkDriver
import com.solana.networking.HttpRequest
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlin.io.use

class KtorHttpDriver: HttpNetworkDriver {
    override suspend fun makeHttpRequest(request: HttpRequest): String {
        // A fresh client is built per call and closed by use once the body text has been read.
        return HttpClient(Android).use { client ->
            client.request(request.url) {
                method = HttpMethod.parse(request.method)

                request.properties.forEach { entry ->
                    header(entry.key, entry.value)
                }

                setBody(request.body)
            }.bodyAsText()
        }
    }
}
