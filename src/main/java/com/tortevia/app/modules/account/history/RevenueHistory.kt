/*
 * Shows the paged transaction history from the view model's records flow in a column whose refresh
 * calls model.refresh. Each row can open a detail dialog by storing its transaction in local
 * state. The dialog's button clears that state and, when a hash exists, navigates to the webview
 * route with the Solana explorer link. Paging is driven from composition: when the last row
 * composes, it asks the view model for the next page, and the new records arrive through the same
 * flow.
 */
package com.tortevia.app.modules.account.history

import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import com.tortevia.app.R
import com.tortevia.app.base.theme.color99c3f1
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.GeoPulseLiteColumn
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.modules.account.widgets.RevenueHistoryEmptyState
import com.tortevia.app.modules.account.widgets.TransactionsItem
import com.tortevia.app.service.repository.user.TransactionsInfoMode
import com.tortevia.app.utils.timestampToFormattedString
import org.koin.compose.viewmodel.koinViewModel

/** The paged transaction history; the last row asks for the next page. */
@Composable
fun RevenueHistory(controller: NavHostController, model: RevenueHistoryViewModel = koinViewModel()) {
    val records by model.records.collectAsState()
    val appConfigInfo by model.appConfigInfo.collectAsState()
    val transactionInfo = remember { mutableStateOf<TransactionsInfoMode?>(null) }
    // null records are treated as an empty list, which gives the empty state and a LazyColumn with
    // no items.
    val list = records.orEmpty()

    GeoPulseLiteColumn(modifier = Modifier.padding(horizontal = 24.dp).fillMaxSize(), onRefresh = { model.refresh() }) {
        NavigationBar(
            modifier = Modifier.padding(top = 54.dp, bottom = 30.dp),
            leftButton = NavigationBarButton.back { controller.popBackStack() },
            title = stringResource(R.string.balance_history)
        )
        // The empty state is drawn above the empty LazyColumn, not in place of it.
        if (list.isEmpty()) RevenueHistoryEmptyState()
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            itemsIndexed(list) { index, mode ->
                TransactionsItem(mode, appConfigInfo, onClick = { }, onClickInfo = { transactionInfo.value = it })
                // The effect is keyed on list.size, so it fires once for each size the list
                // reaches while its last row is composed. With 20 rows, row 19 asks for page 2;
                // once 40 rows arrive, row 39 asks for page 3. loadMore itself stops at pageTotal.
                if (index == list.lastIndex) LaunchedEffect(list.size) { model.loadMore() }
            }
        }
    }

    // The dialog exists only while a transaction is stored; dismissing or pressing its button
    // clears the state.
    transactionInfo.value?.let { mode ->
        TransactionInfo(mode, onDismiss = { transactionInfo.value = null }) {
            transactionInfo.value = null
            // A null hash just closes the dialog. Otherwise Uri.encode turns the whole URL into
            // one path segment, so its colon and slashes do not split the route ahead of the
            // trailing "/Transaction" segment.
            mode.transactionHash?.let { hash ->
                controller.navigate("webview/" + Uri.encode("https://explorer.solana.com/tx/" + hash) + "/Transaction")
            }
        }
    }
}

/** A transaction's name, date, tokens and hash; the hash opens the explorer. */
@Composable
fun TransactionInfo(mode: TransactionsInfoMode, onDismiss: () -> Unit, onExplorer: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        GeoPulseLiteColumn(modifier = Modifier.padding(24.dp)) {
            Text(mode.name, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(timestampToFormattedString(mode.date), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
            mode.tokens.forEach { (symbol, amount) ->
                Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Text(symbol, Modifier.weight(1f), color = Color.White)
                    Text(amount, color = Color.White)
                }
            }
            // A null hash shows as empty text, cut to one line with an ellipsis.
            Text(mode.transactionHash.orEmpty(), Modifier.padding(vertical = 12.dp), color = color99c3f1, fontSize = 12.sp,
                maxLines = 1, overflow = TextOverflow.Ellipsis)
            GeoPulseLiteButton(Modifier.fillMaxWidth(), stringResource(R.string.view_more), onClick = onExplorer)
        }
    }
}
