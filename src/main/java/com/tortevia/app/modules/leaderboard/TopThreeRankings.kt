/*
 * Lays out a leaderboard: first place at the top, the podium image below it, and second and third
 * place tied to that image's start and end. The remaining rows go to OtherLeaderBoardList, which
 * also receives the user's info and the selected type. RankingCard and RankingSlot build their
 * entries from shared helpers for the circular avatar, the one-line name and the count. The count
 * helper formats decimals according to the leaderboard type. The list must hold at least one
 * entry, because first place is read without a check.
 */
package com.tortevia.app.modules.leaderboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.tortevia.app.R
import com.tortevia.app.base.theme.color81FF98
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.service.repository.leaderboard.LeaderboardInfoMode
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.utils.formatDecimal

/**
 * First place on top, second and third on the podium's start and end, and rank 4 onwards in
 * OtherLeaderBoardList, which starts 102dp below the podium's top and fills the rest.
 */
@Composable
fun TopThreeRankings(
    modifier: Modifier = Modifier,
    mode: UserInfoMode,
    type: LeaderboardType,
    list: List<LeaderboardInfoMode>,
    themeType: String,
) {
    ConstraintLayout(modifier = modifier.fillMaxSize()) {
        // All five refs are created up front; the refs for second and third place stay
        // unconstrained when those entries are missing.
        val (topOneRef, imageRef, topTwoRef, topThreeRef, otherRef) = createRefs()
        // list[0] is read without a guard, so an empty list throws here. Callers must show another
        // state, such as LeaderboardEmptyState, when there are no rows.
        RankingCard(
            modifier = Modifier.constrainAs(topOneRef, TopThreeRankingsRootConstraints),
            type = type,
            item = list[0]
        )
        // The podium background is loaded from a url built from themeType, with the bundled mipmap
        // as its painter. Its 327dp width fixes how far apart second and third place sit.
        TorteViaAsyncImage(
            modifier = Modifier.width(327.dp).constrainAs(imageRef, TopThreeRankingsBelowTopOneConstraints(topOneRef)),
            contentDescription = null,
            url = "https://assets.example/$themeType/ic_leaderboard_bg.png",
            painter = painterResource(R.mipmap.ic_leaderboard_bg)
        )
        // Second and third place are each drawn only when the list reaches that index; a list of
        // one or two rows leaves the missing slots empty.
        list.getOrNull(1)?.let {
            RankingSlot(
                modifier = Modifier.constrainAs(topTwoRef, TopThreeRankingsImageConstraints(imageRef)),
                type = type,
                item = it,
                rank = 2
            )
        }
        list.getOrNull(2)?.let {
            RankingSlot(
                modifier = Modifier.constrainAs(topThreeRef, TopThreeRankingsImageEndConstraints(imageRef)),
                type = type,
                item = it,
                rank = 3
            )
        }
        // drop(3) gives an empty list when there are three or fewer rows, so OtherLeaderBoardList
        // then receives nothing to show.
        OtherLeaderBoardList(
            modifier = Modifier.constrainAs(otherRef, TopThreeRankingsBelowImageConstraints(imageRef)),
            userInfo = mode,
            selectTab = type,
            list = list.drop(3)
        )
    }
}

/** First place: the avatar inside the halo with the crown on its corner, then name and count. */
@Composable
private fun RankingCard(modifier: Modifier, type: LeaderboardType, item: LeaderboardInfoMode) {
    ConstraintLayout(modifier = modifier) {
        // The crown is tied to the avatar rather than the halo, so it follows the avatar if the
        // 72dp size changes.
        val (imgHaloRef, imgAvatarRef, crownRef, nameRef, countRef) = createRefs()
        Image(
            painter = painterResource(R.mipmap.ic_halo),
            contentDescription = null,
            modifier = Modifier.size(120.dp).constrainAs(imgHaloRef, TopOneRootConstraints)
        )
        // First place uses a 72dp avatar, while second and third use 56dp.
        RankingAvatar(Modifier.constrainAs(imgAvatarRef, TopOneHaloConstraints(imgHaloRef)), item, 72.dp)
        Image(
            painter = painterResource(R.mipmap.ic_crown),
            contentDescription = null,
            modifier = Modifier.size(24.dp).constrainAs(crownRef, TopOneCornerConstraints(imgAvatarRef))
        )
        RankingName(Modifier.constrainAs(nameRef, TopOneBelowAvatarConstraints(imgAvatarRef)), item)
        RankingCount(Modifier.constrainAs(countRef, TopOneNameConstraints(nameRef)), type, item)
    }
}

/** Second or third place: the avatar with its rank badge on the corner, then name and count. */
@Composable
private fun RankingSlot(modifier: Modifier, type: LeaderboardType, item: LeaderboardInfoMode, rank: Int) {
    ConstraintLayout(modifier = modifier) {
        val (imgAvatarRef, badgeRef, nameRef, countRef) = createRefs()
        RankingAvatar(Modifier.constrainAs(imgAvatarRef, OtherRankingRootConstraints), item, 56.dp)
        // The rank badge is plain text in a 20dp black circle at 0.6 alpha, pinned to the avatar's
        // corner.
        Text(
            text = "$rank",
            modifier = Modifier
                .size(20.dp)
                .background(Color.Black.copy(alpha = 0.6f), CircleShape)
                .constrainAs(badgeRef, OtherRankingBadgeConstraints(imgAvatarRef)),
            color = Color.White,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
        RankingName(Modifier.constrainAs(nameRef, OtherRankingBelowAvatarConstraints(imgAvatarRef)), item)
        RankingCount(Modifier.constrainAs(countRef, OtherRankingNameConstraints(nameRef)), type, item)
    }
}

/**
 * Shows the user's avatar clipped to a circle at the requested size. A null or empty url is
 * replaced with an ImageRequest for the built-in system avatar drawable, which needs the current
 * context.
 */
@Composable
private fun RankingAvatar(modifier: Modifier, item: LeaderboardInfoMode, size: Dp) {
    val url = item.avatarUrl
    AsyncImage(
        model = if (!url.isNullOrEmpty()) url else
            ImageRequest.Builder(LocalContext.current)
                .data(R.drawable.ic_system_avatar)
                .build(),
        contentDescription = "avatar",
        modifier = modifier.size(size).clip(CircleShape)
    )
}

/**
 * The name is centred in a fixed 96dp width on a single line, and longer names end in an ellipsis.
 */
@Composable
private fun RankingName(modifier: Modifier, item: LeaderboardInfoMode) {
    Text(
        text = item.userName,
        modifier = modifier.padding(top = 8.dp).width(96.dp),
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/** GEOD and SOL counts get 3 and 6 decimals, as in LeaderboardItem. */
@Composable
private fun RankingCount(modifier: Modifier, type: LeaderboardType, item: LeaderboardInfoMode) {
    // Every type other than GEOD and SOL shows item.count exactly as it arrives.
    Text(
        text = when (type) {
            LeaderboardType.GEOD -> formatDecimal(item.count, 3)
            LeaderboardType.SOL -> formatDecimal(item.count, 6)
            else -> item.count
        },
        modifier = modifier,
        color = color81FF98,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}
