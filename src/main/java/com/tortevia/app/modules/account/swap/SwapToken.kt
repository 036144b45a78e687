/*
 * Draws the swap screen's body: a placeholder for an empty token list and the swap form itself.
 * The form keeps no state of its own. Every value comes in as a parameter, and every tap or edit
 * goes back out through a callback. The caller therefore owns the chosen token, the typed amount,
 * the GEOD estimate and the loading flag, and recomposes the form when any of them changes.
 */
package com.tortevia.app.modules.account.swap

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import com.tortevia.app.base.ui.GeoPulseLiteLoadButton
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.user.TokenToGeodPrice

/** No token to swap: the placeholder of the empty token list. */
@Composable
fun EmptySwapToken() {
    // The top padding of 80dp pushes the placeholder well down the screen, and horizontalAlignment
    // centres the image and the text under it.
    Column(modifier = Modifier.fillMaxWidth().padding(top = 80.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painterResource(R.drawable.ic_empty_token), contentDescription = "")
        Text(stringResource(R.string.no_tokens_available), Modifier.padding(top = 8.dp), color = Color.White.copy(alpha = 0.4f), fontSize = 14.sp)
    }
}

/** The chosen token (tap to pick another), its amount and GEOD estimate, the rate refresh and the swap button. */
@Composable
fun SwapToken(
    geodBalance: String,
    swapTokenNum: String,
    appConfigInfo: AppConfigInfo?,
    swapToken: Map.Entry<String, String>?,
    selectToken: TokenToGeodPrice?,
    swapTokenGeodNum: String,
    swapLoading: Boolean,
    onSelectToken: () -> Unit,
    onChangeSwapToken: (String) -> Unit,
    onSwap: () -> Unit,
    onRefresh: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        // The clickable comes before the padding, so the 8dp of vertical padding is part of the
        // tap area that opens the token picker.
        Row(modifier = Modifier.fillMaxWidth().clickable { onSelectToken() }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon URL comes from the first tokenConfig entry whose symbol equals the chosen
            // token's key. If there is no config, no chosen token or no match, the URL is "".
            TorteViaAsyncImage(
                modifier = Modifier.size(32.dp).clip(CircleShape), contentDescription = "token",
                url = appConfigInfo?.tokenConfig?.firstOrNull { it.symbol == swapToken?.key }?.image ?: "",
                painter = painterResource(R.drawable.ic_loading_token)
            )
            // weight(1f) makes the symbol take all the free width, which keeps the down arrow at
            // the row's end.
            Text(swapToken?.key ?: "", Modifier.padding(start = 8.dp).weight(1f), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Image(painterResource(R.drawable.ic_down_arrow), stringResource(R.string.select_token))
        }
        // If the app config has not loaded, the swap info gets a default FeeConfig() in place of
        // swapConf.
        SwapTokenInfo(swapTokenNum, swapToken, selectToken, swapTokenGeodNum, appConfigInfo?.swapConf ?: com.tortevia.app.service.repository.config.FeeConfig(), onChangeSwapToken)
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The balance string is shown exactly as passed in; nothing here formats it.
            Text("GEOD: $geodBalance", Modifier.weight(1f), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
            Image(painterResource(R.drawable.ic_refresh), "refresh", Modifier.clickable { onRefresh() })
        }
        // The button is enabled only when a token price is selected and the amount parses as a
        // positive BigDecimal. For example, "0.5" has signum 1 and is enabled; "0", "-1", "" and
        // "abc" give 0 or null, which falls back to 0, so the button stays disabled.
        GeoPulseLiteLoadButton(
            modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.swap),
            enabled = selectToken != null && (swapTokenNum.toBigDecimalOrNull()?.signum() ?: 0) > 0,
            loading = swapLoading, textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700), onClick = onSwap
        )
    }
}
