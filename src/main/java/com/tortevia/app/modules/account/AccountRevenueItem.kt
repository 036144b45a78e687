/*
 * Renders the revenue-history section of the account list from the current transaction records and
 * app config, and wires three callbacks into it: one navigates to the full history screen, one
 * opens the gift-box dialog through shared state, and one opens a single transaction in the
 * explorer. The callbacks are remembered so that recompositions reuse the same instances.
 */
package com.tortevia.app.modules.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.tortevia.app.modules.account.widgets.AccountRevenueHistory
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoMode
import com.tortevia.app.service.repository.user.TransactionsMode

class AccountRevenueItem(
    private val mainNavController: NavHostController,
    private val transactions: State<TransactionsMode>,
    private val appConfigInfo: State<AppConfigInfo>,
    private val giftBoxDialog: MutableState<Boolean>,
    private val giftPackInfo: MutableState<GiftPackInfoMode?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            AccountRevenueHistory(
                transactions = transactions.value.records,
                info = appConfigInfo.value,
                onViewMore = remember(mainNavController) {
                    OpenRevenueHistoryAction(mainNavController = mainNavController)
                },
                onClickItem = remember { GiftBoxOpener(giftBoxDialog = giftBoxDialog, giftPackInfo = giftPackInfo) },
                onClickInfo = remember(mainNavController) {
                    ExplorerTransactionAction(mainNavController = mainNavController)
                }
            )
        }
    }
}
