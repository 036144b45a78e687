/*
 * Serves the sign-in screen. It passes repository state straight to the UI and runs the repository
 * calls in viewModelScope. Twitter sign-in takes the redirect intent's code, trades it with the
 * code verifier for an access token, then looks up the current user with that token. Discord
 * starts from a token the caller already holds, and the caller also sets the Discord loading flag.
 * Failures go to the shared snackbar as errors.
 */
package com.tortevia.app.modules.account.auth

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.auth.AuthRepository
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.app.usecase.StatisticsUseCase
import com.tortevia.app.utils.LogUtils
import kotlinx.coroutines.launch

/**
 * @Des:授权登录
 */
class AuthViewModel constructor(
    configRepository: ConfigRepository,
    geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository,
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val geoPulseLiteRepository: GeoPulseLiteRepository,
    private val shareStatisticsUseCase: StatisticsUseCase
) : ViewModel() {

    /**
     * These are the repositories' own holders, so the UI sees whatever those repositories publish.
     */
    val appConfigInfo = configRepository.appConfigInfo

    val solanaWalletAddress = geoPulseLiteStoreRepository.solanaWalletAddress

    val userInfo = userRepository.userInfoMode

    //推特授权加载状态
    val loadingAuthTwitter = authRepository.loadingAuthTwitter

    //用户手动授权后的用户信息
    val authTwitterInfo = authRepository.authTwitterInfo

    //discord授权加载状态
    val loadingAuthDiscord = authRepository.loadingAuthDiscord

    /**
     * @Des:初始化用户信息
     */
    fun initData() {
        // The fetched user info is not returned here; it surfaces through userInfo.
        viewModelScope.launch {
            userRepository.geUserInfo()
        }
    }

    /**
     * @Des:获取推特授权token
     */
    fun getTwitterAccessToken(intent: Intent, codeVerifier: String?) {
        LogUtils.e("获取推特token信息：---->")
        // With no intent data, no code parameter or a null codeVerifier, nothing happens: no
        // loading flag and no message.
        val authorizedUri = intent.data
        authorizedUri?.let {
            val code = it.getQueryParameter("code")
            code?.let {
                codeVerifier?.let {
                    viewModelScope.launch {
                        // Raised before the token exchange so the UI shows progress for the whole
                        // two-step flow.
                        authRepository.setLoadingAuthTwitterStatus(true)
                        when (val twitterResponse =
                            authRepository.getTwitterAccessToken(code, codeVerifier)) {
                            is Response.Success -> {
                                //请求接口成功返回
                                twitterResponse.data?.let {
                                    // A success with data keeps the flag raised while the user
                                    // lookup starts; a success with null data only clears it.
                                    getTwitterUserInfo(it.accessToken)
                                } ?: authRepository.setLoadingAuthTwitterStatus(false)
                            }

                            is Response.Failure -> {
                                // The flag is cleared before the error is shown.
                                authRepository.setLoadingAuthTwitterStatus(false)
                                //请求接口失败提示
                                setSnackbarMessage(twitterResponse.message)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * @Des:获取推特用户信息
     */
    private fun getTwitterUserInfo(accessToken: String) {
        viewModelScope.launch {
            // The result is not used here and stays inside authRepository.
            authRepository.getTwitterCurrentUser(accessToken)
        }
    }

    /**
     * @Des:获取discord用户信息
     */
    fun getDiscordUserInfo(accessToken: String) {
        viewModelScope.launch {
            authRepository.getDiscordUserInfo(accessToken)
        }
    }

    /**
     * @Des:设置Discord授权状态
     */
    fun setLoadingAuthDiscordStatus(loading: Boolean) {
        // Unlike Twitter, this flag is set only by the caller, never by this class.
        authRepository.setLoadingAuthDiscordStatus(loading)
    }

    /**
     * @Des:设置通知显示信息和样式
     */
    fun setSnackbarMessage(message: String?) {
        // A null message becomes an empty string, and the label is always ERROR.
        geoPulseLiteRepository.setSnackBarMessage(
            message ?: "", // Provide a default message
            SnackBarLabel.ERROR
        )
    }

    fun shareStatistics() {
        viewModelScope.launch {
            // Fire-and-forget, so nothing is reported back to the caller.
            shareStatisticsUseCase.shareStatistics(1, 0)
        }
    }

    /** Records the share, then copies the referral code (as AuthThirdCopyReferralCodeAction). */
    fun copyReferralCode(clipboardManager: ClipboardManager, referralCode: String) {
        // The statistics call is launched asynchronously, so the copy does not wait for it or
        // depend on its outcome.
        shareStatistics()
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text label", referralCode))
    }
}
