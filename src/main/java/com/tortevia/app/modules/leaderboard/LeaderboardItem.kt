/*
 * Draws leaderboard rows with Compose. LeaderboardItem lays out one entry: a fixed rank cell on
 * the left, then a rounded panel holding the avatar, the name, an optional wallet line and the
 * count. A row uses different colors when it belongs to the viewer. OneSelfLeaderboard builds a
 * LeaderboardInfoMode from the user profile and the viewer's leaderboard info, then shows it as a
 * highlighted LeaderboardItem inside a dark panel with rounded top corners.
 */
package com.tortevia.app.modules.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import com.tortevia.app.R
import com.tortevia.app.base.theme.color002E52
import com.tortevia.app.base.theme.color003A66
import com.tortevia.app.base.theme.color004E88
import com.tortevia.app.base.theme.color0061AA
import com.tortevia.app.base.theme.color1D2431
import com.tortevia.app.base.theme.color81FF98
import com.tortevia.app.service.repository.leaderboard.LeaderboardInfoMode
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.utils.formatDecimal

@Composable
fun LeaderboardItem(
    modifier: Modifier = Modifier,
    type: LeaderboardType = LeaderboardType.GIFT,
    isSelf: Boolean = false,
    rank: Long,
    item: LeaderboardInfoMode
) {
    // count is a var so that, for GEOD and SOL, the result of formatDecimal replaces the raw
    // string; for GIFT and any other type the string from item is shown unchanged.
    var count = item.count
    // Token amounts are shown with a type-specific number of decimals
    when (type) {
        LeaderboardType.GEOD -> {
            count = formatDecimal(count, 3)
        }
        LeaderboardType.SOL -> {
            count = formatDecimal(count, 6)
        }
        else -> {}
    }
    // Self rows use the lighter pair of blues so the viewer's own entry stands out; the outer
    // color sits behind the rank cell and the inner color behind the content panel.
    val backgroundColor = if (isSelf) color004E88 else color002E52
    val contentBackgroundColor = if (isSelf) color0061AA else color003A66
    val url = item.avatarUrl
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = backgroundColor, shape = RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The number shown comes from the rank parameter, not item.rank, so the caller decides
        // which rank appears. The fixed 40dp width keeps rows aligned whether the rank has one
        // digit or several.
        Text(
            text = "$rank",
            modifier = Modifier.width(40.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        )
        // weight(1F) gives this panel all the width left after the 40dp rank cell. Only its right
        // corners are rounded, so its left edge meets the rank cell flush.
        Row(
            modifier = Modifier
                .weight(1F)
                .background(
                    color = contentBackgroundColor,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 8.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 8.dp
                    )
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The 48dp height sets the row's minimum height; the 8dp width is the gap before the
            // avatar.
            Spacer(Modifier.size(8.dp, 48.dp))
            // A null or empty avatar URL falls back to a request for the bundled system avatar
            // drawable. Any other string is handed to Coil directly as the model.
            AsyncImage(
                model = if (!url.isNullOrEmpty()) url else
                    ImageRequest.Builder(LocalContext.current)
                        .data(R.drawable.ic_system_avatar)
                        .build(),
                contentDescription = "avatar",
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
            )
            // weight(1F) lets the name column shrink so the count keeps its natural width; a long
            // name is cut with an ellipsis on one line.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1F),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.userName,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The wallet line is left out when the address is empty, so the name sits alone,
                // centered vertically.
                if (item.walletAddress.isNotEmpty()) {
                    Text(
                        text = maskString(item.walletAddress),
                        color = Color.White.copy(0.6f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp
                    )
                }
            }
            Text(
                text = count,
                modifier = Modifier.padding(horizontal = 12.dp),
                color = color81FF98,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

/**
 * Every parameter has a default, so this can compose with empty info; the row then shows a count
 * of "0".
 */
@Composable
fun OneSelfLeaderboard(
    modifier: Modifier = Modifier,
    type: LeaderboardType = LeaderboardType.GIFT,
    user: UserInfoMode = UserInfoMode(),
    info: LeaderboardInfoMode = LeaderboardInfoMode()
) {
    // A blank count becomes "0" so the amount is never empty, and null userName or walletAddress
    // become "". For example, info.count "" and user.walletAddress null give count "0" and no
    // wallet line. For GEOD and SOL, the "0" still passes through formatDecimal.
    val innerInfo = LeaderboardInfoMode(
        count = if (info.count.isNotEmpty()) info.count else "0",
        rank = info.rank,
        userName = user.userName ?: "",
        avatarUrl = user.avatarUrl,
        walletAddress = user.walletAddress ?: ""
    )
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = color1D2431,
                shape = RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // isSelf is forced to true so this row always uses the highlighted colors. The padding
        // insets the row 16dp at the sides and 8dp above and below inside the dark panel.
        LeaderboardItem(
            modifier = Modifier
                .padding(
                    vertical = 8.dp,
                    horizontal = 16.dp
                ),
            type = type,
            isSelf = true,
            rank = info.rank,
            item = innerInfo,
        )
    }
}
