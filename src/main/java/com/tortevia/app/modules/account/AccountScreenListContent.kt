/*
 * Builds the account screen's lazy list as a function object that receives a LazyListScope. It
 * adds two items in a fixed order: the wallet section, then the revenue section. The constructor
 * holds every state and dialog flag both sections need and passes each section only its own
 * subset. mainNavController and appConfigInfo go to both sections. Each item body builds a new
 * section object on every composition and calls it at once with that item's scope.
 */
package com.tortevia.app.modules.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.ClipboardManager
import androidx.navigation.NavHostController
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoMode
import com.tortevia.app.service.repository.user.TransactionsMode
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.solana.TokenList

class AccountScreenListContent(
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
    private val topUpDialog: MutableState<Boolean>,
    private val transactions: State<TransactionsMode>,
    private val giftBoxDialog: MutableState<Boolean>,
    private val giftPackInfo: MutableState<GiftPackInfoMode?>
) : Function1<LazyListScope, Unit> {

    /**
     * This is called as the LazyColumn content lambda, so it only registers items; their bodies
     * compose later, as they scroll into view.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Registered first, so the wallet section sits at the top of the list.
        lazyColumn.item {
            AccountWalletItem(
                mainNavController = mainNavController,
                userInfo = userInfo,
                clipboardManager = clipboardManager,
                accountViewModel = accountViewModel,
                walletAddress = walletAddress,
                appConfigInfo = appConfigInfo,
                loadingConnectWallet = loadingConnectWallet,
                referralCodeDialog = referralCodeDialog,
                apiRequestStatus = apiRequestStatus,
                balanceLoaded = balanceLoaded,
                walletBalance = walletBalance,
                topUpDialog = topUpDialog
            ).invoke(scope = this)
        }

        // The gift dialog flags passed here are MutableState, so a tap in this section can open a
        // dialog owned by the screen.
        lazyColumn.item {
            AccountRevenueItem(
                mainNavController = mainNavController,
                transactions = transactions,
                appConfigInfo = appConfigInfo,
                giftBoxDialog = giftBoxDialog,
                giftPackInfo = giftPackInfo
            ).invoke(scope = this)
        }
    }
}
