// Shared plumbing of the sign-in service stand-ins (XOAuth, DiscordOAuth): a plain HTTP server on
// 127.0.0.1, form and JSON bodies, bearer tokens and the PKCE S256 check.
package com.tortevia.stubs.oauth

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors

internal fun startServer(name: String, handle: (HttpExchange) -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
        executor = Executors.newCachedThreadPool { r -> Thread(r, name).apply { isDaemon = true } }
        createContext("/") { ex -> ex.use { runCatching { handle(it) }.onFailure { _ -> reply(ex, 500, null) } } }
        start()
    }

internal fun HttpServer.baseUrl() = "http://127.0.0.1:${address.port}"

internal fun HttpServer.halt() {
    stop(0)
    (executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
}

internal fun HttpExchange.bodyText() = requestBody.readBytes().toString(Charsets.UTF_8)

/** application/x-www-form-urlencoded body (or [text], such as a query) as a map (last value wins). */
internal fun HttpExchange.form(text: String = bodyText()): Map<String, String> = text.split('&').filter { it.contains('=') }.associate {
    val (k, v) = it.split('=', limit = 2)
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
}

/** The token of an "Authorization: Bearer <token>" header, or null. */
internal fun HttpExchange.bearer(): String? =
    requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()

/** Answers with the JSON body (none when null: an empty body). */
internal fun reply(ex: HttpExchange, status: Int, json: JsonElement?) {
    val bytes = json?.toString()?.toByteArray() ?: ByteArray(0)
    if (json != null) ex.responseHeaders.add("Content-Type", "application/json")
    ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
}

/** RFC 7636 S256: base64url(SHA-256(ascii(verifier))) without padding equals the challenge. */
internal fun s256Matches(verifier: String?, challenge: String): Boolean = verifier != null &&
    Base64.getUrlEncoder().withoutPadding()
        .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))) == challenge

internal fun newSecret() = UUID.randomUUID().toString().replace("-", "")
