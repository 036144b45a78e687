package com.tortevia.app.service.repository.auth

import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.fromDisposeKtor
import com.tortevia.app.service.repository.user.GeodSwapMode
import com.tortevia.app.service.repository.user.PhoneNoMode
import com.tortevia.app.service.repository.user.TokenToGeodPrice
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody

/**
 * Airdrop, swap, token price and the X / Discord account links. Every call is a POST with a JSON
 * body to /api/<method name>, answered in a BaseResult.
 */
class AuthNetworkSource(val httpClient: HttpClient) {
    companion object

    private suspend inline fun <reified T> post(path: String, body: Any): Response<T> =
        fromDisposeKtor { httpClient.post(path) { setBody(body) } }

    suspend fun getAirdropToken(mode: PhoneNoMode): Response<String?> = post("/api/getAirdropToken", mode)

    suspend fun geodSwap(mode: GeodSwapMode): Response<String?> = post("/api/geodSwap", mode)

    suspend fun getTokenPrice(): Response<List<TokenToGeodPrice>?> =
        post("/api/getTokenPrice", mapOf("timestamp" to System.currentTimeMillis() / 1000))

    suspend fun getTwitterAccessToken(code: String, verifier: String): Response<TwitterAccessTokenResponse?> =
        post("/api/getTwitterAccessToken", mapOf("code" to code, "verifier" to verifier))

    suspend fun getTwitterCurrentUser(token: String): Response<TwitterUserResponse?> =
        post("/api/getTwitterCurrentUser", mapOf("token" to token))

    suspend fun getTwitterReward(userInfo: TwitterUserInfo): Response<String?> = post("/api/getTwitterReward", userInfo)

    suspend fun getDiscordUserInfo(token: String): Response<AuthUserInfo?> =
        post("/api/getDiscordUserInfo", mapOf("token" to token))

    suspend fun addDiscordGuild(token: String, id: String): Response<String?> =
        post("/api/addDiscordGuild", mapOf("token" to token, "id" to id))

    suspend fun getDiscordReward(userInfo: TwitterUserInfo): Response<String?> = post("/api/getDiscordReward", userInfo)
}
