/*
 * Opens a transaction in the in-app webview route. It builds the Solana explorer URL from the
 * transaction hash and encodes it, so that its slashes stay in a single route segment. A title
 * segment follows.
 */
package com.tortevia.app.modules.account

import android.net.Uri
import androidx.navigation.NavHostController
import com.tortevia.app.service.repository.user.TransactionsInfoMode

class ExplorerTransactionAction(
    private val mainNavController: NavHostController
) : Function1<TransactionsInfoMode, Unit> {

    override fun invoke(transactionsInfoMode: TransactionsInfoMode) {
        mainNavController.navigate(
            "webview/" + Uri.encode(
                "https://explorer.solana.com/tx/" + transactionsInfoMode.transactionHash
            ) + "/Transaction"
        )
    }
}
