/*
 * Builds the two balance cards of the account screen. WalletTokens shows the connected wallet's
 * token rows, its shortened address and the copy, refresh and switch actions. RemoteTokens shows
 * the balances held in the app, plus top-up, withdraw and swap buttons when logged in. Both cards
 * use the private TokenCardTitle and TokenRow, so titles and rows look the same. Each card finds a
 * token's config by matching its symbol against appConfig's tokenConfig, and takes the image or
 * website from that entry.
 */
package com.tortevia.app.modules.account.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.theme.color99c3f1
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.solana.TokenInfo

/**
 * The title takes all the width left over. The spinner, shown only while loading, and then the
 * optional trailing content sit at the end of the line.
 */
@Composable
private fun TokenCardTitle(title: String, loading: Boolean, content: @Composable () -> Unit = {}) {
    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, modifier = Modifier.weight(1f), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        if (loading) CircularProgressIndicator(modifier = Modifier.size(16.dp), color = Color.White, strokeWidth = 2.dp)
        content()
    }
}

/**
 * The whole row is clickable, including its padding. The trailing slot comes after the amount,
 * which is where RemoteTokenList puts its checkbox.
 */
@Composable
private fun TokenRow(icon: @Composable () -> Unit, symbol: String, amount: String, onClick: () -> Unit, trailing: @Composable () -> Unit = {}) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        Text(text = symbol, modifier = Modifier.padding(start = 8.dp).weight(1f), color = Color.White, fontSize = 14.sp)
        Text(text = amount, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        trailing()
    }
}

/** The connected wallet's on-chain balances (SOL and GEOD), with its address to copy and switch. */
@Composable
fun WalletTokens(
    loaded: Boolean,
    walletAddress: String?,
    walletTokens: List<TokenInfo>,
    appConfig: AppConfigInfo?,
    onCopyWalletAddress: () -> Unit,
    onRefreshBalance: () -> Unit = {},
    onSwitchWallet: () -> Unit = {},
    navigateToWalletTokens: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp).background(color273141, RoundedCornerShape(16.dp))) {
        // The spinner shows while the balances have not loaded. The refresh icon, passed as the
        // trailing content, is shown in every state.
        TokenCardTitle(stringResource(R.string.balance_in_wallet), !loaded) {
            Image(painterResource(R.drawable.ic_refresh), "refresh", Modifier.padding(start = 8.dp).clickable { onRefreshBalance() })
        }
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // Addresses longer than 12 characters are cut to their first 6 and last 6 characters
            // with "..." between them. For example, a 20-character address becomes 6 + 3 + 6 = 15
            // characters. An address of 12 characters or fewer is shown whole, and a null address
            // shows as "".
            Text(
                text = walletAddress.orEmpty().let { if (it.length > 12) it.take(6) + "..." + it.takeLast(6) else it },
                modifier = Modifier.weight(1f), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp
            )
            Image(painterResource(R.drawable.ic_copy), "copy", Modifier.clickable { onCopyWalletAddress() })
            Text(
                text = stringResource(R.string.switch_wallet), modifier = Modifier.padding(start = 12.dp).clickable { onSwitchWallet() },
                color = color99c3f1, fontSize = 12.sp
            )
        }
        // There is one row per TokenInfo, in list order. The icon is the local drawable
        // token.tokenIcon, not a URL. A tap passes the matching config's website, or "" when no
        // config matches.
        walletTokens.forEach { token ->
            val config = appConfig?.tokenConfig?.firstOrNull { it.symbol == token.tokenSymbol }
            TokenRow(
                icon = { Image(painterResource(token.tokenIcon), token.tokenSymbol, Modifier.size(24.dp).clip(CircleShape)) },
                symbol = token.tokenSymbol, amount = token.tokenNum,
                onClick = { navigateToWalletTokens(config?.websiteUrl.orEmpty()) }
            )
        }
    }
}

/** The balances the game holds for the user, with top up, withdraw and swap. */
@Composable
fun RemoteTokens(
    loaded: Boolean,
    loggedInActivity: String,
    appConfig: AppConfigInfo?,
    balance: Map<String, String>,
    openTopUpDialog: () -> Unit,
    onClickTokenFirst: () -> Unit,
    onClickTokenSecond: () -> Unit,
    onClickTokenThird: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(top = 16.dp).background(color273141, RoundedCornerShape(16.dp))) {
        TokenCardTitle(stringResource(R.string.balance_in_app), !loaded)
        // RemoteTokenList's callback gives both the symbol and the URL. Only the URL is forwarded
        // to onClickTokenThird.
        RemoteTokenList(appConfigInfo = appConfig, balances = balance) { _, url -> onClickTokenThird(url) }
        // The actions need a connected wallet: the top-up pays from it and withdrawals go to it.
        if (loggedInActivity.isNotEmpty()) {
            Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                val style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W700)
                // Each button maps to its own callback: top-up to openTopUpDialog, withdraw to
                // onClickTokenFirst and swap to onClickTokenSecond.
                GeoPulseLiteButton(Modifier.weight(1f), stringResource(R.string.top_up), textStyle = style, onClick = openTopUpDialog)
                GeoPulseLiteButton(Modifier.weight(1f), stringResource(R.string.withdraw), textStyle = style, onClick = onClickTokenFirst)
                GeoPulseLiteButton(Modifier.weight(1f), stringResource(R.string.swap), textStyle = style, onClick = onClickTokenSecond)
            }
        }
    }
}

/**
 * One row per balance; [onClick] gets the symbol and the token's website. With [checkable] each
 * row shows whether its symbol is in [selectTokens].
 */
@Composable
fun RemoteTokenList(
    appConfigInfo: AppConfigInfo?,
    balances: Map<String, String>,
    checkable: Boolean = false,
    selectTokens: List<String> = emptyList(),
    onClick: (String, String) -> Unit = { _, _ -> }
) {
    // With an empty map the placeholder text is drawn, and the forEach that follows draws no rows.
    if (balances.isEmpty()) {
        Text(stringResource(R.string.no_tokens_available), Modifier.padding(16.dp), color = Color.White.copy(alpha = 0.4f), fontSize = 14.sp)
    }
    // Rows follow the map's iteration order. When no config matches a symbol, the image URL is ""
    // and the website passed to onClick is "".
    balances.forEach { (symbol, amount) ->
        val config = appConfigInfo?.tokenConfig?.firstOrNull { it.symbol == symbol }
        TokenRow(
            icon = {
                TorteViaAsyncImage(
                    modifier = Modifier.size(24.dp).clip(CircleShape), contentDescription = symbol,
                    url = config?.image ?: "", painter = painterResource(R.drawable.ic_loading_token)
                )
            },
            symbol = symbol, amount = amount,
            onClick = { onClick(symbol, config?.websiteUrl.orEmpty()) }
        ) {
            // The checkbox appears only in checkable mode. Whether it is ticked depends only on
            // whether the symbol is in selectTokens.
            if (checkable) {
                Image(
                    painterResource(if (selectTokens.contains(symbol)) R.drawable.ic_checkbox_select else R.drawable.ic_checkbox),
                    "checkbox", Modifier.padding(start = 8.dp)
                )
            }
        }
    }
}
