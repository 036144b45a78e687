/*
 * Wraps the account screen's callbacks in small classes that implement Kotlin function types, so
 * each can be passed wherever a () -> Unit or (String) -> Unit lambda is expected. Every class
 * keeps the state, controller or ViewModel it needs and acts only on invoke. The flag actions set
 * a MutableState that a composable reads to open a dialog, and the navigation actions push a
 * route. The copy and refresh actions read the current profile at tap time.
 */
package com.tortevia.app.modules.account

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.tortevia.app.service.repository.user.UserInfoMode

/** The account list's actions, remembered by AccountWalletItem. */
class ConnectWalletReferralAction(private val referralCodeDialog: MutableState<Boolean>) : () -> Unit {
    /**
     * Sets rather than toggles the flag, so a repeated tap while the dialog is open changes
     * nothing.
     */
    override fun invoke() { referralCodeDialog.value = true }
}

class EarnMoreRevenueAction(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() { mainNavController.navigate("connectWalletAuthThird") }
}

/** Copies the loaded profile's address, read at tap time. */
class CopyWalletAddressAction(
    private val clipboardManager: ClipboardManager,
    private val userInfo: State<UserInfoMode>
) : () -> Unit {
    override fun invoke() {
        // Reads userInfo.value on each tap, so the address copied is the one loaded at that
        // moment. "text label" is only the clip's label, and the copied text is the address.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text label", userInfo.value.walletAddress))
    }
}

class RefreshBalanceAction(private val accountViewModel: AccountViewModel) : () -> Unit {
    override fun invoke() {
        // Does nothing when no profile is loaded or its walletAddress is null. Nothing is returned
        // here, because getWalletBalance only receives the address.
        accountViewModel.userInfo.value?.walletAddress?.let { accountViewModel.getWalletBalance(it) }
    }
}

class WalletTokenClickAction(private val mainNavController: NavHostController) : (String) -> Unit {
    override fun invoke(tokenAddress: String) {
        // Uri.encode escapes characters such as / in the address so it stays one path segment. For
        // example, address a/b gives the route webview/a%2Fb/TokenInfo.
        mainNavController.navigate("webview/${Uri.encode(tokenAddress)}/" + "TokenInfo")
    }
}

class TopUpDialogAction(private val topUpDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { topUpDialog.value = true }
}

class NavigateFirstAction(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() { mainNavController.navigate("withdraw") }
}

class NavigateSecondAction(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() { mainNavController.navigate("swap_token") }
}

class NavigateThirdAction(private val mainNavController: NavHostController) : (String) -> Unit {
    /**
     * Builds the same webview route as WalletTokenClickAction.
     */
    override fun invoke(tokenAddress: String) {
        mainNavController.navigate("webview/${Uri.encode(tokenAddress)}/" + "TokenInfo")
    }
}
