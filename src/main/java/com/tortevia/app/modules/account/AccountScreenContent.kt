/*
 * Builds the account screen's column: a navigation bar, a user header, then a lazy list holding a
 * single wallet item. Each State is read through .value during composition, so a change in any of
 * them recomposes the part that reads it. User actions either set a dialog flag the caller passed
 * in, navigate with mainNavController, copy to the clipboard, or call accountViewModel.
 */
package com.tortevia.app.modules.account

import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoMode
import com.tortevia.app.service.repository.user.TransactionsMode
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.solana.TokenList

// Content of the account screen's pull-to-refresh column: navigation bar, user header and wallet list.
@Composable
fun BoxScope.AccountScreen(horizontalAlignment: Alignment.Horizontal, mainNavController: NavHostController,
     walletAddress: State<String?>, appConfigInfo: State<AppConfigInfo?>, loadingConnectWallet: State<Boolean>,
     apiRequestStatus: State<Boolean?>, balanceLoaded: State<Boolean>, userInfo: State<UserInfoMode>, walletBalance: State<TokenList?>,
     clipboardManager: ClipboardManager, accountViewModel: AccountViewModel, transactions: State<TransactionsMode?>,
     themeType: State<String?>, isRooted: State<Boolean>, referralCodeDialog: MutableState<Boolean>,
     topUpDialog: MutableState<Boolean>, giftBoxDialog: MutableState<Boolean>, giftPackInfo: MutableState<GiftPackInfoMode?>) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = horizontalAlignment) {
        NavigationBar(Modifier.padding(top = 30.dp), null, null, emptyList()) // Render the navigation bar


        // users and wallet info
        UserInfo(themeType.value, userInfo.value.userName, userInfo.value.avatarUrl, isRooted.value) {
            // Tapping the user header opens the profile editor route.
            mainNavController.navigate("edit_profile")
        }

        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            item {
                // WalletInfo gets its callbacks by position, so their order here must match its
                // parameter order; swapping two lambdas silently rewires which button does what.
                WalletInfo(userInfo.value, userInfo.value.walletAddress, walletAddress.value, loadingConnectWallet.value, appConfigInfo.value,
                    apiRequestStatus.value, balanceLoaded.value, walletBalance.value, transactions.value, giftBoxDialog, giftPackInfo,
                    {
                        // Only raises the flag; showing the dialog is up to whoever observes
                        // referralCodeDialog.
                        referralCodeDialog.value = true
                    }, {
                        mainNavController.navigate("connectWalletAuthThird")
                    }, {
                        // Copies the address from userInfo, not the separately passed
                        // walletAddress state.
                        var clip = ClipData.newPlainText("text label", userInfo.value.walletAddress)
                        clipboardManager.setPrimaryClip(clip)
                    }, {
                        // Wallet switching goes through the view model instead of a local dialog
                        // flag.
                        accountViewModel.switchWalletDialogStatus(true)
                    }, { tokenAddress ->
                        var encodedUrl = Uri.encode(tokenAddress)
                        // Uri.encode turns characters such as "/" into escapes, for example "a/b"
                        // becomes "a%2Fb", so the address stays one route segment between
                        // "webview/" and "/TokenInfo".
                        mainNavController.navigate("webview/$encodedUrl/"+"TokenInfo")
                    }, {
                        // Top-up is shown through the caller-owned topUpDialog flag.
                        topUpDialog.value = true
                    }, {
                        mainNavController.navigate("withdraw")
                    }, {
                        mainNavController.navigate("swap_token")
                    }, { tokenAddress ->
                        var encodedUrl = Uri.encode(tokenAddress)
                        // Same route as the earlier token callback, so both token entry points
                        // open the same TokenInfo page.
                        mainNavController.navigate("webview/$encodedUrl/"+"TokenInfo")
                    }, OpenRevenueHistoryAction(mainNavController), ExplorerTransactionAction(mainNavController),
                    RefreshBalanceAction(accountViewModel))
            }
        }
    }
}
