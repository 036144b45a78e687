// Stand-in for X's OAuth 2.0 (authorization code with PKCE) and its users/me lookup, as the app's
// X link flow uses them (AuthRepositoryImpl -> AuthNetworkSource.getTwitterAccessToken,
// getTwitterCurrentUser): a plain HTTP server on 127.0.0.1. authorize(codeChallenge) does the
// browser step and issues a one-use code; POST /2/oauth2/token (form: grant_type=authorization_code,
// code, redirect_uri, code_verifier, client_id) checks the verifier against the S256 challenge and
// answers {"token_type","expires_in","access_token","scope"}; GET /2/users/me with
// "Authorization: Bearer <access_token>" answers {"data":{"id","name","username"}}. Errors: 400
// {"error","error_description"} from the token endpoint, 401 {"title","detail","status"} from
// users/me. Point the app at it with -Dtortevia.x.url=<start()> (default https://api.x.com).
package com.tortevia.stubs.oauth

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

object XOAuth {
    /** The account users/me reports. */
    @Volatile var userId = "1460000000000000001"
    @Volatile var name = "Stand-in Explorer"
    @Volatile var username = "standin_explorer"

    private var server: HttpServer? = null
    private val codes = ConcurrentHashMap<String, String>() // code -> code_challenge
    private val tokens = ConcurrentHashMap.newKeySet<String>()

    /** Starts the server and returns its base URL, e.g. http://127.0.0.1:40123. */
    @Synchronized
    fun start(): String {
        stop()
        return startServer("x-oauth", ::handle).also { server = it }.baseUrl()
    }

    @Synchronized
    fun stop() {
        server?.halt()
        server = null
        codes.clear()
        tokens.clear()
    }

    /** The browser step: the user allows the app; returns the code the redirect would carry. */
    fun authorize(codeChallenge: String): String = newSecret().also { codes[it] = codeChallenge }

    private fun handle(ex: HttpExchange) {
        when ("${ex.requestMethod} ${ex.requestURI.path}") {
            "POST /2/oauth2/token" -> token(ex)
            "GET /2/users/me" -> {
                if (ex.bearer() !in tokens) {
                    reply(ex, 401, buildJsonObject { put("title", "Unauthorized"); put("type", "about:blank"); put("status", 401); put("detail", "Unauthorized") })
                } else {
                    reply(ex, 200, buildJsonObject { put("data", buildJsonObject { put("id", userId); put("name", name); put("username", username) }) })
                }
            }
            else -> reply(ex, 404, null)
        }
    }

    private fun token(ex: HttpExchange) {
        val form = ex.form()
        val challenge = form["code"]?.let { codes.remove(it) }
        val error = when {
            form["grant_type"] != "authorization_code" -> "unsupported_grant_type"
            form["client_id"].isNullOrEmpty() -> "invalid_request"
            challenge == null -> "invalid_grant"
            !s256Matches(form["code_verifier"], challenge) -> "invalid_grant"
            else -> null
        }
        if (error != null) {
            reply(ex, 400, buildJsonObject { put("error", error); put("error_description", "Value passed for the authorization code or code verifier was invalid.") })
            return
        }
        val accessToken = newSecret().also { tokens += it }
        reply(ex, 200, buildJsonObject {
            put("token_type", "bearer"); put("expires_in", 7200); put("access_token", accessToken); put("scope", "tweet.read users.read")
        })
    }
}
