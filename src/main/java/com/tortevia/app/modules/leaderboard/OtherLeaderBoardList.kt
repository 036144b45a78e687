/*
 * Shows the leaderboard entries ranked below the top three as a scrolling list inside a rounded
 * dark box, or an empty-state message when there are none. It also has a helper that shortens long
 * strings to their first and last six characters.
 */
package com.tortevia.app.modules.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.tortevia.app.R
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.service.repository.leaderboard.LeaderboardInfoMode
import com.tortevia.app.service.repository.user.UserInfoMode

@Composable
fun OtherLeaderBoardList(
    modifier: Modifier = Modifier,
    userInfo: UserInfoMode = UserInfoMode(),
    selectTab: LeaderboardType = LeaderboardType.GIFT,
    list: List<LeaderboardInfoMode>,
) {
    Box(
        modifier = modifier.fillMaxWidth()
            .background(color273141, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // With no entries, the empty-state message is shown instead and no list is built.
        if (list.isEmpty()) {
            LeaderboardEmptyState(modifier = Modifier.padding(top = 64.dp), text = stringResource(R.string.awaiting_challengers))
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 66.dp),
            ) {
                // The rank comes from the position in the list, so index 0 shows rank 4 and index
                // 5 shows rank 9; every entry whose wallet address equals the user's is marked as
                // self.
                itemsIndexed(list) { index, item ->
                    val isMe = item.walletAddress == userInfo.walletAddress
                    // Ranks in this list start after the top three
                    LeaderboardItem(rank = index + 4L, item = item, isSelf = isMe, type = selectTab)
                    // The gap goes only between rows, never after the last one, so the end of the
                    // list keeps just the 66dp bottom padding.
                    if (index < list.lastIndex) {
                        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
                    }
                }
            }
        }
    }
}

// Keeps only the start and end of strings longer than eight characters
fun maskString(input: String): String {
    if (input.length <= 8) return input
    // Strings of 9 to 12 characters come out longer, because the two six-character ends overlap,
    // so "abcdefghij" becomes "abcdef....efghij".
    return "${input.take(6)}....${input.takeLast(6)}"
}
