// Stand-in for the game's own server (not available here): a plain HTTP server on 127.0.0.1 that
// answers every POST /api/<name> the app's network sources call, wrapping each answer as
// {"statusCode": 200, "message": ..., "data": ...}; refusals carry another statusCode and "data": null.
// The game's rules and in-memory data live in GameWorld; JSON goes through kotlinx-serialization-json.
package com.tortevia.stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object GameServer {
    /** Handed out as txConf.solanaRpc by /api/getAppConfig (a Solana RPC stand-in sets it). */
    @Volatile
    var solanaRpc: String = ""

    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    private var world = GameWorld()

    /** Starts the server on a free port (once; later calls return the same URL) and returns its base URL. */
    @Synchronized
    fun start(): String {
        server?.let { return baseUrl(it) }
        world = GameWorld()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/api/") { handle(it) }
        pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "game-server").apply { isDaemon = true } }
        s.executor = pool
        s.start()
        server = s
        return baseUrl(s)
    }

    /** Stops the server; the next start begins with empty data. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        pool?.shutdownNow()
        pool = null
    }

    private fun baseUrl(s: HttpServer) = "http://127.0.0.1:${s.address.port}"

    private fun handle(ex: HttpExchange) {
        try {
            if (ex.requestMethod != "POST") return reply(ex, 405, "Method not allowed", "text/plain")
            val name = ex.requestURI.path.removePrefix("/api/")
            val envelope = try {
                val body = parseBody(ex.requestBody.readBytes().decodeToString())
                val w = world
                val data = synchronized(w) { w.call(name, body, solanaRpc) }
                result(200, "success", toJson(data))
            } catch (e: UnknownApi) {
                return reply(ex, 404, "No such API: ${ex.requestURI.path}", "text/plain")
            } catch (e: ApiError) {
                result(e.code, e.message ?: "", JsonNull)
            } catch (e: Exception) {
                result(400, "Bad request: ${e.message}", JsonNull)
            }
            reply(ex, 200, envelope.toString(), "application/json")
        } finally {
            ex.close()
        }
    }

    private fun result(code: Int, message: String, data: JsonElement) = buildJsonObject {
        put("statusCode", code)
        put("message", message)
        put("data", data)
    }

    private fun reply(ex: HttpExchange, status: Int, text: String, type: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}

/** A refusal: answered as {"statusCode": code, "message": message, "data": null}. */
internal class ApiError(val code: Int, message: String) : Exception(message)

/** A path the server does not know: answered with HTTP 404. */
internal class UnknownApi : Exception()

/** The request body as a JSON object; a body sent as a JSON string holding JSON is unwrapped; an empty body is {}. */
internal fun parseBody(text: String): JsonObject {
    if (text.isBlank()) return JsonObject(emptyMap())
    var e = Json.parseToJsonElement(text)
    if (e is JsonPrimitive && e.isString) e = Json.parseToJsonElement(e.content)
    return e as? JsonObject ?: throw ApiError(400, "The body is not a JSON object")
}

private fun JsonObject.prim(k: String): JsonPrimitive? = (this[k] as? JsonPrimitive)?.takeUnless { it is JsonNull }

internal fun JsonObject.str(k: String): String = prim(k)?.content ?: throw ApiError(400, "Missing field $k")
internal fun JsonObject.optStr(k: String): String = prim(k)?.content ?: ""
internal fun JsonObject.long(k: String): Long = str(k).toDoubleOrNull()?.toLong() ?: throw ApiError(400, "Field $k is not a number")
internal fun JsonObject.int(k: String): Int = long(k).toInt()
internal fun JsonObject.optLong(k: String, default: Long): Long = prim(k)?.content?.toDoubleOrNull()?.toLong() ?: default
internal fun JsonObject.bool(k: String, default: Boolean): Boolean = prim(k)?.content?.toBooleanStrictOrNull() ?: default
internal fun JsonObject.strList(k: String): List<String> =
    (this[k] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.takeUnless { p -> p is JsonNull }?.content } ?: emptyList()
internal fun JsonObject.points(k: String): List<Pair<Double, Double>> = (this[k] as? JsonArray ?: throw ApiError(400, "Missing field $k"))
    .map { p -> (p as JsonArray).map { (it as JsonPrimitive).content.toDouble() }.let { it[0] to it[1] } }

/** Maps, lists, strings, numbers, booleans and null to JSON (maps keep their key order). */
internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(v.map(::toJson))
    else -> JsonPrimitive(v.toString())
}
