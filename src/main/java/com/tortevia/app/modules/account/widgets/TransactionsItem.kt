/*
 * Draws an account's balance-history card in Compose. The header has a title, plus a "view more"
 * link only when there are transactions. Below it comes either an empty-state placeholder or one
 * row per transaction, with thin dividers between rows. Each row shows token icons, whose image
 * URLs are looked up by symbol in the optional app config, then the entry's name and formatted
 * date, then a trailing icon. The card passes its click callbacks down to every row unchanged, and
 * each row reports taps on itself and taps on its trailing icon separately.
 */
package com.tortevia.app.modules.account.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.theme.color99c3f1
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.user.TransactionsInfoMode
import com.tortevia.app.utils.timestampToFormattedString

@Composable
fun AccountRevenueHistory(
    transactions: List<TransactionsInfoMode>,
    info: AppConfigInfo? = null,
    onViewMore: () -> Unit = { },
    onClickItem: (TransactionsInfoMode) -> Unit = { },
    onClickInfo: (TransactionsInfoMode) -> Unit = { }
) {
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .background(color273141, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the title all the width left in the row, which pushes the "view
            // more" link to the right edge.
            Text(
                text = stringResource(id = R.string.balance_history),
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The link is not composed when the list is empty, so onViewMore cannot fire when
            // there are no rows to expand.
            if (transactions.isNotEmpty()) {
                Text(
                    text = stringResource(id = R.string.view_more),
                    modifier = Modifier.clickable {
                        onViewMore()
                    },
                    color = color99c3f1,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                )
            }
        }
        // Both branches sit above the same bottom spacer, so the card ends with the same 34dp gap
        // whether or not it has rows.
        if (transactions.isEmpty()) {
            RevenueHistoryEmptyState()
        } else {
            // 交易历史
            transactions.forEachIndexed { index, transactionsInfoMode ->
                TransactionsItem(
                    transactionsInfoMode,
                    info,
                    onClickItem,
                    onClickInfo = onClickInfo
                )
                // A divider goes only between rows, never after the last one. For three
                // transactions lastIndex is 2, so dividers follow indexes 0 and 1, which makes two
                // dividers.
                if (index < transactions.lastIndex) {
                    // The padding is applied before the background, so the faint colour fills only
                    // the inner area. That is 33dp minus 16dp top and 16dp bottom, leaving a 1dp
                    // line centred in a 33dp gap.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(33.dp)
                            .padding(horizontal = 0.dp, vertical = 16.dp)
                            .background(Color.White.copy(alpha = 0.1f))
                    )
                }
            }
        }

        // 底部间距与容器下边缘
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(34.dp)
        )
    }
}

@Composable
fun RevenueHistoryEmptyState() {
    // The bottom padding of 34dp here adds to the card's own trailing 34dp spacer, so the empty
    // state ends with a larger gap than a list does.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 26.dp, bottom = 34.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 占位图标
        Image(
            painter = painterResource(id = R.drawable.ic_revenue_empty_state),
            contentDescription = "",
            modifier = Modifier
        )
        Text(
            text = stringResource(id = R.string.no_transactions),
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White.copy(alpha = 0.4f), // 对应 rgba(255,255,255,0.4)
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

@Composable
fun TransactionsItem(
    mode: TransactionsInfoMode = TransactionsInfoMode(),
    info: AppConfigInfo? = null,
    onClick: (TransactionsInfoMode) -> Unit = { },
    onClickInfo: (TransactionsInfoMode) -> Unit
) {
    // Indication null turns off the press ripple for the whole row. The remembered interaction
    // source keeps the same instance across recompositions, so press state is not reset each time.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onClick(mode)
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 左侧：用 FlowRow 展示多个代币图标
        FlowRow(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Only the first component of each token entry (the symbol) is used and the second is
            // ignored. The image URL becomes empty when info is null, when no config entry has a
            // matching symbol, or when the matching entry has a null image. If several config
            // entries share a symbol, only the first one counts.
            mode.tokens.forEach { (symbol, _) ->
                val image = info?.tokenConfig
                    ?.firstOrNull { it.symbol == symbol }
                    ?.image ?: ""

                // Each icon is wrapped in its own Row, so every token is one item in the FlowRow.
                // Icons wrap onto new lines with 8dp spacing when the left area runs out of width.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    TorteViaAsyncImage(
                        url = image,
                        contentDescription = "token",
                        painter = painterResource(id = R.drawable.ic_loading_token),
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape),
                    )
                }
            }
        }

        // 右侧：两行文字（名称 + 日期）
        Column(
            modifier = Modifier.padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // A "Recharge" entry that has no transaction hash yet shows the localized recharging
            // label. Once a hash is present, the raw name is shown instead. The name comparison is
            // exact and case-sensitive.
            val name = if (mode.name == "Recharge" && mode.transactionHash.isNullOrEmpty()) {
                stringResource(id = R.string.recharging)
            } else {
                mode.name
            }
            Text(
                text = name,
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
            // The date comes from the shared timestamp formatter, so its format matches every
            // other place that uses timestampToFormattedString.
            Text(
                text = timestampToFormattedString(mode.date),
                color = Color.White.copy(alpha = 0.4f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }

        // This icon has its own clickable, which keeps the default indication, unlike the row. It
        // only calls onClickInfo, not the row's onClick.
        Image(
            painterResource(R.drawable.ic_token_more),
            contentDescription = "",
            modifier = Modifier.clickable {
                // 仅在有交易哈希时响应点击
                if (!mode.transactionHash.isNullOrEmpty()) {
                    onClickInfo(mode)
                }
            }
        )
    }
}
