/*
 * Shows a clue quest's details as a full-screen panel. The details are loaded from
 * CluesRewardViewModel whenever questId changes, and loaded again after each bought clue. Every
 * record becomes one card, chosen by its clue level. The story chapter for a card comes from
 * counting the solved steps before it. Buying, picking a location, digging and sharing all go back
 * to the view model. Picking a location and digging also call onBack.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.base.theme.color0091FF
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.widgets.LoadingDataView
import org.koin.androidx.compose.koinViewModel

/**
 * A clue quest's details: one card per record (text clue, exact location, or the solved step),
 * with the actions to buy the next clue, dig and share. Opened from the award screen (CLAIM, with
 * its countdown and scale) and from the quest history route (HISTORY); onBack leaves either way.
 */
@Composable
fun CluesRewardScreen(
    questId: String?,
    openCluesType: OpenCluesDetailsWay = OpenCluesDetailsWay.NORMAL,
    triggerWay: OpenCluesDetailsWay = openCluesType,
    autoClaim: Boolean = false,
    leftSeconds: Int = 0,
    scaleFloat: Float = 1f,
    viewModel: CluesRewardViewModel = koinViewModel(),
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    val details by viewModel.chainLinkedQuestDetails.collectAsState()
    val loading by viewModel.loadingDataStatus.collectAsState()
    val upgrading by viewModel.upgradingClues.collectAsState()
    val upgraded by viewModel.upgradingCluesDetails.collectAsState()
    val config by viewModel.appConfigInfo.collectAsState()
    // The effect restarts only when questId changes. A null id is passed to the view model as it
    // is.
    LaunchedEffect(questId) { viewModel.getCluesQuestDetails(questId) }
    // A bought clue is a new record of the quest: reload it so the step shows.
    LaunchedEffect(upgraded) { if (upgraded != null) viewModel.getCluesQuestDetails(questId) }

    // Missing details give empty lists, so nothing is drawn until they load.
    val records = details?.records.orEmpty()
    val stories = details?.stories.orEmpty()
    val shareContent = stringResource(R.string.share_clues_content)
    Box(modifier = Modifier.fillMaxSize().background(color273141).testTag("cluesReward")) {
        // scaleFloat scales only the content column. The background Box keeps its full size.
        Column(modifier = Modifier.fillMaxSize().scale(scaleFloat).padding(24.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.clues_reward_title), color = Color.White, fontSize = 16.sp,
                    fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                // The seconds countdown shows only when the screen was opened by CLAIM with
                // autoClaim set.
                if (triggerWay == OpenCluesDetailsWay.CLAIM && autoClaim) {
                    Text("${leftSeconds}s", color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp)
                }
                IconButton(onClick = onBack) { Icon(Icons.Default.Close, contentDescription = "close", tint = Color.White) }
            }
            LazyColumn(modifier = Modifier.weight(1f).padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                itemsIndexed(records) { i, record ->
                    // Each solved step (SUCCESS record) moves the story on by one chapter.
                    val step = records.take(i).count { it.cluesType == ClueLevel.SUCCESS.ordinal }
                    val story = stories.getOrNull(step)
                    // A null cluesType is read as 0. A value outside ClueLevel's range falls back
                    // to BASIC.
                    val level = ClueLevel.entries.getOrNull(record.cluesType ?: 0) ?: ClueLevel.BASIC
                    // Text-hint cards show their actions only on the last record, only while the
                    // quest is not completed and only while no upgrade is running.
                    when (level) {
                        ClueLevel.SUCCESS -> StepSuccess(story, config, record)
                        ClueLevel.PREMIUM -> StepLocationHint(info = story, details = record,
                            onLocationSelected = { viewModel.syncCluesLatLng(it); onBack() })
                        else -> StepTextHint(config, level, story, record,
                            hideActions = i != records.lastIndex || details?.completedFlag == true || upgrading,
                            way = triggerWay) { clueLevel, amount -> viewModel.upgradeClues(clueLevel, amount) }
                    }
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                GeoPulseLiteButton(modifier = Modifier.weight(1f), text = stringResource(R.string.share_x), backgroundColor = color0091FF) {
                    // The share runs first and the statistics call second, both on the same tap.
                    shareCluesReward(context.resources, context, shareContent)
                    viewModel.shareStatistics()
                }
                // The dig button is hidden only when completedFlag is true. While details are
                // still null the button is shown.
                if (details?.completedFlag != true) {
                    GeoPulseLiteButton(modifier = Modifier.weight(1f), text = stringResource(R.string.go_to_dig)) {
                        viewModel.syncOpenDigView()
                        onBack()
                    }
                }
            }
        }
        // The loading view covers only the first load of a non-empty quest id. Once details exist,
        // a reload shows no loading view.
        if (loading && details == null && !questId.isNullOrEmpty()) LoadingDataView()
    }
}
