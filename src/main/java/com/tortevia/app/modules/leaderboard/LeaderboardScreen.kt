/*
 * Shows the leaderboard screen. It collects the view model's flows into Compose state, calls
 * initData when the screen enters composition and stopPolling when it leaves. Pulling to refresh
 * calls initData again. A row of four tabs sends the chosen type back through setLeaderboardType,
 * and the highlighted tab is whichever one matches the collected leaderboardType. The body shows
 * either an empty-state message or the top rankings, and the user's own ranking card is pinned to
 * the bottom in both cases.
 */
package com.tortevia.app.modules.leaderboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseLiteColumn
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.service.repository.leaderboard.LeaderboardInfoMode
import com.tortevia.app.service.repository.user.UserInfoMode
import org.koin.compose.viewmodel.koinViewModel

@Composable
internal fun LeaderboardScreen(
    model: LeaderboardViewModel = koinViewModel(),
) {
    // themeType and userInfo are collected with explicit initial values ("" and null), because
    // collectAsState without an initial value only works on a StateFlow. The other three flows use
    // that form.
    val themeType by model.themeType.collectAsState("")
    val userRankingData by model.userRankingData.collectAsState()
    val leaderboardList by model.leaderboardList.collectAsState()
    val userInfo by model.userInfo.collectAsState(null)
    val leaderboardType by model.leaderboardType.collectAsState()
    // This is a local copy of the user's ranking data. remember keeps it across recompositions,
    // and it starts as a default LeaderboardInfoMode until the effect below fills it.
    val userRankingInfo = remember {
        mutableStateOf(LeaderboardInfoMode())
    }
    // The effect is keyed on userRankingData, so it reruns whenever that value changes and copies
    // the newest value into the local state that the bottom card reads.
    LaunchedEffect(userRankingData) {
        userRankingInfo.value = userRankingData
    }
    // Keying on Unit makes initData run once each time the screen enters composition, not on every
    // recomposition. onDispose then calls stopPolling once the screen leaves.
    DisposableEffect(Unit) {
        model.initData()
        onDispose {
            model.stopPolling()
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The background image is only drawn while the list has entries. It is the Box's first
        // child, so everything after it draws on top.
        if (leaderboardList.isNotEmpty()) {
            Image(
                painter = painterResource(R.mipmap.ic_lb_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        // The onRefresh callback calls the same initData entry point used on first display.
        GeoPulseLiteColumn(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxSize(),
            onRefresh = { model.initData() },
            horizontalAlignment = Alignment.Start
        ) {
            // ---------- 内容层 ----------
            NavigationBar(
                modifier = Modifier.Companion
                    .padding(top = 54.dp, bottom = 24.dp),
                title = stringResource(R.string.bottom_bar_leaderboard)
            )

            // 顶部的 tab 栏
            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .background(
                        color = Color.Companion.Black.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(100)
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each tab's isSelected compares against the collected leaderboardType. The
                // highlight therefore moves only after the model emits the new type, not at the
                // moment of the click.
                LeaderboardTab(
                    modifier = Modifier.Companion.weight(1f),
                    isSelected = leaderboardType == LeaderboardType.GIFT,
                    text = stringResource(R.string.global),
                    onClick = { model.setLeaderboardType(LeaderboardType.GIFT) },
                )

                LeaderboardTab(
                    modifier = Modifier.Companion.weight(1f),
                    isSelected = leaderboardType == LeaderboardType.REGION,
                    text = stringResource(R.string.local),
                    onClick = { model.setLeaderboardType(LeaderboardType.REGION) },
                )

                LeaderboardTab(
                    modifier = Modifier.Companion.weight(1f),
                    isSelected = leaderboardType == LeaderboardType.SOL,
                    text = stringResource(R.string.sol),
                    onClick = { model.setLeaderboardType(LeaderboardType.SOL) },
                )

                LeaderboardTab(
                    modifier = Modifier.Companion.weight(1f),
                    isSelected = leaderboardType == LeaderboardType.GEOD,
                    text = stringResource(R.string.geod),
                    onClick = { model.setLeaderboardType(LeaderboardType.GEOD) },
                )
            }

            // This inner Box holds the list area and the pinned card together, so the card can
            // align against the full remaining height.
            Box(modifier = Modifier.fillMaxSize()) {
                if (leaderboardList.isEmpty()) {
                    LeaderboardEmptyState(
                        modifier = Modifier
                            .padding(top = 108.dp, bottom = 34.dp),
                        text = stringResource(R.string.no_leaderboard)
                    )
                } else {
                    // A null userInfo is replaced with a default UserInfoMode, so the children
                    // never receive null.
                    TopThreeRankings(
                        mode = userInfo ?: UserInfoMode(),
                        type = leaderboardType,
                        list = leaderboardList,
                        themeType = themeType
                    )
                }

                // This card is declared after the list, so it draws over it. It stays at the
                // bottom centre whether the list is empty or not.
                OneSelfLeaderboard(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    type = leaderboardType,
                    user = userInfo ?: UserInfoMode(),
                    info = userRankingInfo.value
                )

            }
        }
    }
}
