// Stand-in for Discord's OAuth 2.0 and the two API calls of the app's Discord join flow
// (AuthDiscord.kt's AppAuth exchange, then AuthRepositoryImpl -> AuthNetworkSource.getDiscordUserInfo,
// addDiscordGuild): a plain HTTP server on 127.0.0.1. authorize(codeChallenge) does the browser
// step and issues a one-use code; so does GET /api/oauth2/authorize (response_type=code, redirect_uri,
// state, code_challenge, code_challenge_method=S256, as AppAuth opens it), where the user allows the
// app at once: 302 to redirect_uri?code=...&state=...; POST /api/oauth2/token (form: grant_type=authorization_code, code,
// redirect_uri, client_id, code_verifier, as AppAuth sends it) checks the verifier against the S256
// challenge and answers {"access_token","token_type","expires_in","refresh_token","scope"};
// GET /api/users/@me with "Authorization: Bearer <access_token>" answers {"id","username"};
// PUT /api/guilds/{guild}/members/{user} with the JSON body {"access_token"} (a token issued here;
// an "Authorization: Bot ..." header is taken as sent) adds the member: 201 with
// {"user":{"id","username"},"roles":[]}, or 204 and no body when already a member. Errors: 400
// {"error","error_description"} from the token endpoint, 401 {"message","code":0} from the API.
// Point the app at it with -Dtortevia.discord.url=<start()> (default https://discord.com).
package com.tortevia.stubs.oauth

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

object DiscordOAuth {
    /** The account users/@me reports. */
    @Volatile var userId = "80351110224678912"
    @Volatile var username = "standin_explorer"

    /** Members added through PUT /api/guilds/{guild}/members/{user}, as "guild/user". */
    val members: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private var server: HttpServer? = null
    private val codes = ConcurrentHashMap<String, String>() // code -> code_challenge
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val memberPath = Regex("/api/guilds/([^/]+)/members/([^/]+)")

    /** Starts the server and returns its base URL, e.g. http://127.0.0.1:40123. */
    @Synchronized
    fun start(): String {
        stop()
        return startServer("discord-oauth", ::handle).also { server = it }.baseUrl()
    }

    @Synchronized
    fun stop() {
        server?.halt()
        server = null
        codes.clear()
        tokens.clear()
        members.clear()
    }

    /** The browser step: the user allows the app; returns the code the redirect would carry. */
    fun authorize(codeChallenge: String): String = newSecret().also { codes[it] = codeChallenge }

    private fun unauthorized(ex: HttpExchange) = reply(ex, 401, buildJsonObject { put("message", "401: Unauthorized"); put("code", 0) })

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val member = memberPath.matchEntire(path)
        when {
            ex.requestMethod == "GET" && path == "/api/oauth2/authorize" -> authorizePage(ex)
            ex.requestMethod == "POST" && path == "/api/oauth2/token" -> token(ex)
            ex.requestMethod == "GET" && path == "/api/users/@me" ->
                if (ex.bearer() !in tokens) unauthorized(ex)
                else reply(ex, 200, buildJsonObject { put("id", userId); put("username", username) })
            ex.requestMethod == "PUT" && member != null -> {
                val body = runCatching { Json.parseToJsonElement(ex.bodyText()).jsonObject }.getOrNull()
                val (guild, user) = member.destructured
                when {
                    body?.get("access_token")?.jsonPrimitive?.content !in tokens || user != userId -> unauthorized(ex)
                    !members.add("$guild/$user") -> reply(ex, 204, null)
                    else -> reply(ex, 201, buildJsonObject {
                        put("user", buildJsonObject { put("id", userId); put("username", username) })
                        put("roles", buildJsonArray {})
                    })
                }
            }
            else -> reply(ex, 404, null)
        }
    }

    private fun authorizePage(ex: HttpExchange) {
        val query = ex.form(ex.requestURI.rawQuery.orEmpty())
        val challenge = query["code_challenge"]
        val redirect = query["redirect_uri"]
        if (query["response_type"] != "code" || query["code_challenge_method"] != "S256" || challenge == null || redirect == null) {
            reply(ex, 400, buildJsonObject { put("message", "Invalid OAuth2 request"); put("code", 50035) })
            return
        }
        ex.responseHeaders.add("Location", "$redirect?code=${authorize(challenge)}&state=${URLEncoder.encode(query["state"].orEmpty(), "UTF-8")}")
        reply(ex, 302, null)
    }

    private fun token(ex: HttpExchange) {
        val form = ex.form()
        val challenge = form["code"]?.let { codes.remove(it) }
        val error = when {
            form["grant_type"] != "authorization_code" -> "unsupported_grant_type"
            challenge == null -> "invalid_grant"
            !s256Matches(form["code_verifier"], challenge) -> "invalid_grant"
            else -> null
        }
        if (error != null) {
            reply(ex, 400, buildJsonObject { put("error", error); put("error_description", "Invalid \"code\" or \"code_verifier\" in request.") })
            return
        }
        val accessToken = newSecret().also { tokens += it }
        reply(ex, 200, buildJsonObject {
            put("access_token", accessToken); put("token_type", "Bearer"); put("expires_in", 604800)
            put("refresh_token", newSecret()); put("scope", "identify guilds.join")
        })
    }
}
