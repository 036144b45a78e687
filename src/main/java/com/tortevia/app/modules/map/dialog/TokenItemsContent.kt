/*
 * Emits one tile per token into a FlowRow. For each entry it looks up the symbol in the app
 * config's token list to get an image and a click URL, then draws a fixed-width translucent card
 * with a round icon and the symbol. Entries with no matching config or no image emit nothing, so
 * the row can hold fewer tiles than the list.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tortevia.app.R
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.service.repository.campaign.TokenDetail
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.TokenConfig

/**
 * Only the symbol of each paddedList pair is read here. When appConfigInfo is null, every lookup
 * yields an empty image and no tile appears.
 */
internal class TokenItemsContent(
    private val paddedList: List<Pair<String, TokenDetail>> ,
    private val appConfigInfo: AppConfigInfo? ,
    private val itemWidthDp: Dp ,
    private val onClickToken: (String) -> Unit ,
) {
    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        paddedList.forEachIndexed { index, _ ->
            val tokenSymbol = paddedList[index].first
            // Each lookup scans tokenConfig on its own and takes the first entry with a matching
            // symbol. A missing config, list or match becomes an empty string.
            val imageUrl = appConfigInfo?.tokenConfig?.find { it.symbol == tokenSymbol }?.image ?: ""
            val tokenWeb3Url = appConfigInfo?.tokenConfig?.find { it.symbol == tokenSymbol }?.coinmarketcapUrl ?: ""
            // A token that has an image still gets a tile when its URL is empty; tapping it then
            // does nothing, because TokenClickAction checks the URL.
            if (imageUrl.isNotEmpty()) {  // 只外层判断
                // Keyed on the URL and the callback, so one action instance is reused across
                // recompositions until either changes.
                val action = remember(tokenWeb3Url, onClickToken) {
                    TokenClickAction(tokenWeb3Url, onClickToken)
                }
                // All tiles share itemWidthDp as their width. The fill is black at 0.2 alpha,
                // clipped to an 8 dp rounded shape.
                Box(
                    modifier = Modifier
                        .width(itemWidthDp)
                        .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
                        .clickable(onClick = action),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.padding(12.dp),
                        verticalArrangement = Arrangement.Top ,
                        horizontalAlignment = Alignment.CenterHorizontally ,
                    ) {
                        TorteViaAsyncImage(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(CircleShape),
                            contentDescription = "token",
                            url = imageUrl,
                            painter = painterResource(R.drawable.ic_loading_token)
                        )
                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = tokenSymbol ,
                            color = Color.White ,
                            fontSize = 14.sp ,
                            fontWeight = FontWeight.Normal ,
                        )
                    }
                }
            }

        }
    }
}
