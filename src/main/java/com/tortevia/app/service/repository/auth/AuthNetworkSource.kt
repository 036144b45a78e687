/*
 * Wraps every call in a Response. Game-server calls go through the private post helper and
 * fromDisposeKtor, while third-party calls use fromKtor with absolute URLs that bypass the
 * client's base URL. The X flow is the OAuth 2.0 authorization-code exchange with a PKCE verifier,
 * followed by a bearer-token lookup of the user. The Discord flow looks up the user, then PUTs
 * them into one guild.
 */
package com.tortevia.app.service.repository.auth

import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.fromDisposeKtor
import com.tortevia.app.service.common.fromKtor
import com.tortevia.app.service.repository.user.GeodSwapMode
import com.tortevia.app.service.repository.user.PhoneNoMode
import com.tortevia.app.service.repository.user.TokenToGeodPrice
import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.parameters

/**
 * Airdrop, swap, token price and the X / Discord rewards: a POST with a JSON body to
 * /api/<method name>, answered in a BaseResult. The X and Discord account calls go to those
 * services themselves (settings tortevia.x.url and tortevia.discord.url).
 */
class AuthNetworkSource(val httpClient: HttpClient) {
    companion object {
        // Placeholders like Discord's client id: the code holds none.
        const val X_CLIENT_ID = "YOUR_X_CLIENT_ID"
        /**
         * Must equal the redirect URI used when the code was requested, or the X token endpoint
         * rejects the exchange.
         */
        const val X_REDIRECT_URI = "geopulse://callback"
        const val DISCORD_GUILD_ID = "YOUR_DISCORD_GUILD_ID"
        /**
         * These are getters, so the system property is read again on every call.
         */
        val xUrl: String get() = System.getProperty("tortevia.x.url", "https://api.x.com")
        val discordUrl: String get() = System.getProperty("tortevia.discord.url", "https://discord.com")
    }

    /**
     * reified keeps T at run time so the reply can be decoded into Response<T>; the body is
     * encoded as JSON by the client's content negotiation.
     */
    private suspend inline fun <reified T> post(path: String, body: Any): Response<T> =
        fromDisposeKtor { httpClient.post(path) { setBody(body) } }

    suspend fun getAirdropToken(mode: PhoneNoMode): Response<String?> = post("/api/getAirdropToken", mode)

    suspend fun geodSwap(mode: GeodSwapMode): Response<String?> = post("/api/geodSwap", mode)

    /**
     * The body holds Unix seconds from integer division, e.g. 12_345 ms gives 12.
     */
    suspend fun getTokenPrice(): Response<List<TokenToGeodPrice>?> =
        post("/api/getTokenPrice", mapOf("timestamp" to System.currentTimeMillis() / 1000))

    suspend fun getTwitterAccessToken(code: String, verifier: String): Response<TwitterAccessTokenResponse?> =
        fromKtor {
            // submitForm POSTs the parameters form-encoded, as the OAuth token endpoint requires.
            httpClient.submitForm("$xUrl/2/oauth2/token", parameters {
                append("grant_type", "authorization_code"); append("code", code); append("redirect_uri", X_REDIRECT_URI)
                append("code_verifier", verifier); append("client_id", X_CLIENT_ID)
            })
        }

    suspend fun getTwitterCurrentUser(token: String): Response<TwitterUserResponse?> =
        fromKtor { httpClient.get("$xUrl/2/users/me") { bearerAuth(token) } }

    suspend fun getTwitterReward(userInfo: TwitterUserInfo): Response<String?> = post("/api/getTwitterReward", userInfo)

    suspend fun getDiscordUserInfo(token: String): Response<AuthUserInfo?> =
        fromKtor { httpClient.get("$discordUrl/api/users/@me") { bearerAuth(token) } }

    /**
     * The path holds the guild constant and the Discord user id; the token travels in the JSON
     * body as DiscordBotToken, not in a header.
     */
    suspend fun addDiscordGuild(token: String, id: String): Response<String?> =
        fromKtor { httpClient.put("$discordUrl/api/guilds/$DISCORD_GUILD_ID/members/$id") { setBody(DiscordBotToken(token)) } }

    /**
     * Reuses TwitterUserInfo as the body for the Discord reward.
     */
    suspend fun getDiscordReward(userInfo: TwitterUserInfo): Response<String?> = post("/api/getDiscordReward", userInfo)
}
