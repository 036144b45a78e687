// Stand-in for the wallet library's networking (com.solana.networking), which Maven Central doesn't
// serve: the HTTP driver interface the app implements (KtorHttpDriver), the request it
// takes, and the JSON-RPC 2.0 driver that POSTs a request to an RPC URL and decodes the response.
package com.solana.networking

import com.solana.rpccore.JsonRpc20Request
import com.solana.rpccore.Rpc20Response
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

interface HttpNetworkDriver {
    suspend fun makeHttpRequest(request: HttpRequest): String
}

class HttpRequest(
    val url: String,
    val method: String,
    val properties: Map<String, String>,
    val body: String?
)

class Rpc20Driver(private val url: String, private val httpDriver: HttpNetworkDriver) {
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    suspend fun <R> makeRequest(request: JsonRpc20Request, resultSerializer: KSerializer<R>): Rpc20Response<R> {
        val text = httpDriver.makeHttpRequest(
            HttpRequest(
                url, "POST", mapOf("Content-Type" to "application/json"),
                json.encodeToString(JsonRpc20Request.serializer(), request)
            )
        )
        return json.decodeFromString(Rpc20Response.serializer(resultSerializer), text)
    }
}
