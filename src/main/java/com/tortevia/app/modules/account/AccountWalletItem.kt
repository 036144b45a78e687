/*
 * Composes the wallet part of the account list. walletAddress is the only switch: an empty string
 * means no wallet is connected. In that case a connect prompt is shown. Otherwise the wallet token
 * list is shown. The earn-more banner and the remote token row are always composed. Every click
 * handler is a small action object held in remember and keyed on the object it captures. Dialog
 * openers flip the MutableState flags that the screen owns.
 */
package com.tortevia.app.modules.account

import android.content.ClipboardManager
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.tortevia.app.modules.account.widgets.RemoteTokens
import com.tortevia.app.modules.account.widgets.WalletTokens
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.solana.TokenList

class AccountWalletItem(
    private val mainNavController: NavHostController,
    private val userInfo: State<UserInfoMode>,
    private val clipboardManager: ClipboardManager,
    private val accountViewModel: AccountViewModel,
    private val walletAddress: State<String>,
    private val appConfigInfo: State<AppConfigInfo>,
    private val loadingConnectWallet: State<Boolean>,
    private val referralCodeDialog: MutableState<Boolean>,
    private val apiRequestStatus: State<Boolean>,
    private val balanceLoaded: State<Boolean>,
    private val walletBalance: State<TokenList>,
    private val topUpDialog: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            // Only an empty address counts as disconnected; a blank string with spaces is treated
            // as connected.
            if(walletAddress.value.isEmpty()) {
                ConnectWallet(
                    loading = loadingConnectWallet.value,
                    appConfig = appConfigInfo.value,
                    onLogin = remember { ConnectWalletReferralAction(referralCodeDialog = referralCodeDialog) }
                )
            }

            // The top padding depends on the same check: 6dp when the connect prompt sits directly
            // above, and 24dp when it does not.
            EarnMoreGeod(
                modifier = Modifier.padding(
                    top = if(walletAddress.value.isEmpty()) 6.dp else 24.dp
                ),
                earnMoreAction = remember(mainNavController) {
                    EarnMoreRevenueAction(mainNavController = mainNavController)
                }
            )

            // The address shown below comes from userInfo, not from walletAddress. The two can
            // differ until user info has loaded.
            if(walletAddress.value.isNotEmpty()) {
                // The spinner shows until both the user info and the wallet balance have loaded.
                WalletTokens(
                    loaded = apiRequestStatus.value && balanceLoaded.value,
                    walletAddress = userInfo.value.walletAddress,
                    walletTokens = walletBalance.value.tokenList,
                    appConfig = appConfigInfo.value,
                    onCopyWalletAddress = remember(userInfo, clipboardManager) {
                        CopyWalletAddressAction(
                            clipboardManager = clipboardManager,
                            userInfo = userInfo
                        )
                    },
                    onRefreshBalance = remember(accountViewModel) {
                        RefreshBalanceAction(accountViewModel = accountViewModel)
                    },
                    navigateToWalletTokens = remember(mainNavController) {
                        WalletTokenClickAction(mainNavController = mainNavController)
                    }
                )
            }

            // Composed in both wallet states. Its loaded flag waits only on the API request, not
            // on the wallet balance, and it receives the raw address string.
            RemoteTokens(
                loaded = apiRequestStatus.value,
                loggedInActivity = walletAddress.value,
                appConfig = appConfigInfo.value,
                balance = userInfo.value.balance,
                openTopUpDialog = remember { TopUpDialogAction(topUpDialog = topUpDialog) },
                onClickTokenFirst = remember(mainNavController) {
                    NavigateFirstAction(mainNavController = mainNavController)
                },
                onClickTokenSecond = remember(mainNavController) {
                    NavigateSecondAction(mainNavController = mainNavController)
                },
                onClickTokenThird = remember(mainNavController) {
                    NavigateThirdAction(mainNavController = mainNavController)
                }
            )
        }
    }
}
