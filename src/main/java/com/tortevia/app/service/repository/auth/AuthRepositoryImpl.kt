/*
 * Runs two reward flows for linked social accounts and reports each result to the user. The
 * Discord flow fetches the user, adds them to a guild, then claims a reward. The Twitter flow
 * fetches the current user, then claims a reward. Each step calls authNetworkSource and passes its
 * result to the next step. Callers set the loading flags to true through the setters, and every
 * failure path sets them back to false and shows the error message.
 */
package com.tortevia.app.service.repository.auth

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.user.UserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class AuthRepositoryImpl(
    private val userRepository: UserRepository,
    private val authNetworkSource: AuthNetworkSource,
    private val geoPulseLiteRepository: GeoPulseLiteRepository,
) : AuthRepository {

    /**
     * This is read through .value when each reward request is built, so the latest value held by
     * geoPulseLiteRepository is sent.
     */
    private val phoneNo: StateFlow<String> = geoPulseLiteRepository.pnhoneNo

    private val _loadingAuthDiscord = MutableStateFlow(false)
    override val loadingAuthDiscord = _loadingAuthDiscord.asStateFlow()
    private val _loadingAuthTwitter = MutableStateFlow(false)
    override val loadingAuthTwitter = _loadingAuthTwitter.asStateFlow()
    private val _authTwitterInfo = MutableStateFlow<AuthUserInfo?>(null)
    /**
     * This is non-null only in the one-second window after a Twitter reward succeeds, and null at
     * all other times.
     */
    override val authTwitterInfo: StateFlow<AuthUserInfo?> = _authTwitterInfo.asStateFlow()


    /**
     * The label defaults to ERROR, so failure paths pass only the message; a null failure message
     * is shown as "".
     */
    private fun setSnackBarMessage(
        message: String,
        label: SnackBarLabel = SnackBarLabel.ERROR
    ) = geoPulseLiteRepository.setSnackBarMessage(message, label)


    //------------------------------Discord------------------------------------//

    //1. 设置discord授权加载状态
    override fun setLoadingAuthDiscordStatus(status: Boolean) {
        _loadingAuthDiscord.value = status
    }

    //2. 获取discord userinfo
    override suspend fun getDiscordUserInfo(token: String) {
        // If the call succeeds but returns null data, the chain stops with no message and the
        // loading flag stays unchanged.
        when (val result = authNetworkSource.getDiscordUserInfo(token = token)) {
            is Response.Success -> {
                result.data?.let {
                    addDiscordGuild(token, it.id, it.username)
                }
            }
            is Response.Failure -> {
                setSnackBarMessage(result.message ?: "")
                _loadingAuthDiscord.value = false
            }
        }
    }

    //3. 添加discord guild
    suspend fun addDiscordGuild(token: String, id: String, username: String) {
        // The guild must be added before the reward is claimed; username is carried along only for
        // the reward payload.
        when (val result = authNetworkSource.addDiscordGuild(token, id)) {
            is Response.Success -> {
                result.data?.let {
                    getDiscordReward(id, username)
                }
            }
            is Response.Failure -> {
                _loadingAuthDiscord.value = false
                setSnackBarMessage(result.message ?: "")
            }
        }
    }

    //4.领取discord奖励
    suspend fun getDiscordReward(id: String, username: String) {
        // The Discord reward uses the TwitterUserInfo payload, and its token field carries the
        // phone number rather than the Discord token; reflink is in whole seconds, so 5500 ms
        // becomes 5.
        val userInfo = TwitterUserInfo(
            userId = id,
            username = username,
            token = phoneNo.value,
            reflink = System.currentTimeMillis() / 1000
        )

        when (val result = authNetworkSource.getDiscordReward(userInfo)) {
            is Response.Success -> {
                _loadingAuthDiscord.value = false
                // This refreshes user data so the new reward can show.
                userRepository.geUserInfo()
                setSnackBarMessage(
                    "The rewards have been distributed. Please pay attention to check",
                    SnackBarLabel.SUCCESS
                )
            }
            is Response.Failure -> {
                _loadingAuthDiscord.value = false
                setSnackBarMessage(result.message ?: "")
            }

        }
    }


    //------------------------------Discord------------------------------------//


    //Twitter
    //1. 获取twitter的access_token
    override suspend fun getTwitterAccessToken(token: String, verifier: String) =
        authNetworkSource.getTwitterAccessToken(token, verifier)

    //2. 获取twitter的UserInfo
    override suspend fun getTwitterCurrentUser(token: String) {
        when (val result = authNetworkSource.getTwitterCurrentUser(token)) {
            is Response.Success -> {
                result.data?.let {
                    // The user object sits one level deeper, inside the response's own data field.
                    getTwitterReward(it.data)
                }
            }
            is Response.Failure -> {
                _loadingAuthTwitter.value = false
                setSnackBarMessage(result.message ?: "")
            }
        }
    }

    //3. 领取twitter reward
    suspend fun getTwitterReward(userInfo: AuthUserInfo) {
        val user = TwitterUserInfo(
            userId = userInfo.id,
            token = phoneNo.value,
            username = userInfo.username,
            reflink = System.currentTimeMillis() / 1000
        )
        when (val result = authNetworkSource.getTwitterReward(user)) {
            is Response.Success -> {
                _authTwitterInfo.value = userInfo
                // The user info stays published for one second before the cleanup below clears it.
                delay(1000L)
            }
            is Response.Failure -> {
                _authTwitterInfo.value = null
                _loadingAuthTwitter.value = false
                setSnackBarMessage(result.message ?: "")
                // Returning here skips the shared cleanup and the user refresh below.
                return
            }
        }
        // Only a successful reward reaches this point, and the loading flag is cleared first, then
        // the user info.
        _loadingAuthTwitter.value = false
        _authTwitterInfo.value = null
        userRepository.geUserInfo()
    }

    override fun setLoadingAuthTwitterStatus(status: Boolean) {
        _loadingAuthTwitter.value = status
    }
}
