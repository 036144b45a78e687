/*
 * Handles a tap on a transaction by raising the gift-box dialog flag and filling the shared gift
 * info with the transaction's type, campaign name and tokens.
 */
package com.tortevia.app.modules.account

import androidx.compose.runtime.MutableState
import com.tortevia.app.service.repository.gift.GiftPackInfoMode
import com.tortevia.app.service.repository.user.TransactionsInfoMode

class GiftBoxOpener(
    private val giftBoxDialog: MutableState<Boolean>,
    private val giftPackInfo: MutableState<GiftPackInfoMode?>
) : Function1<TransactionsInfoMode, Unit> {

    override fun invoke(transactionsInfoMode: TransactionsInfoMode) {
        // Both states change in the same call, so the dialog should read giftPackInfo as possibly
        // null.
        giftBoxDialog.value = true
        giftPackInfo.value = GiftPackInfoMode(
            transactionType = transactionsInfoMode.type,
            campaignName = transactionsInfoMode.campaignName,
            tokens = transactionsInfoMode.tokens
        )
    }
}
