/*
 * Click action that records a share event on the view model and then copies the current user's
 * referral code to the clipboard as plain text.
 */
package com.tortevia.app.modules.account.auth

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.runtime.State
import com.tortevia.app.service.repository.user.UserInfoMode

internal class AuthThirdCopyReferralCodeAction(
    private val authViewModel: AuthViewModel,
    private val clipboardManager: ClipboardManager,
    private val userInfo: State<UserInfoMode>,
) : Function0<Unit> {
    override fun invoke() {
        authViewModel.shareStatistics()
        // The code is read from the state at click time, so the clipboard gets the latest value
        // rather than one captured at construction.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText("text label", userInfo.value.referralCode),
        )
    }
}
