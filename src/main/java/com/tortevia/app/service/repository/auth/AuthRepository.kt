/*
 * Declares X and Discord account linking. The lookups return nothing and publish through flows
 * such as authTwitterInfo, while each loading flag is set and cleared by the caller through its
 * setter.
 */
package com.tortevia.app.service.repository.auth

import com.tortevia.app.service.common.base.Response
import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {
    companion object Factory

    suspend fun getDiscordUserInfo(code: String)
    val loadingAuthDiscord: StateFlow<Boolean>
    fun setLoadingAuthDiscordStatus(status: Boolean)
    suspend fun getTwitterAccessToken(authorization: String, redirectUri: String): Response<TwitterAccessTokenResponse?>
    suspend fun getTwitterCurrentUser(authToken: String)
    val authTwitterInfo: StateFlow<AuthUserInfo?>
    val loadingAuthTwitter: StateFlow<Boolean>
    fun setLoadingAuthTwitterStatus(status: Boolean)
}
