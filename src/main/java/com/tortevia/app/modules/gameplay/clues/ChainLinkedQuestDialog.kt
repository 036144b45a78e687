/*
 * Shows the map's quest dialog. The in-process quests and the completed quests are joined into one
 * untyped list, in-process first. A row's index alone tells whether it belongs to the in-process
 * part. QuestListItemKey gives the content types, and QuestListItemContent returns the content
 * lambda that each row invokes with its scope and index.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.tortevia.app.R
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.ChainLinkedCluesDetailsMode

/**
 * The map's quest dialog: today's progress, the quests in process, then the completed ones.
 * onItemClick gets a quest id (open its details), onStepClick a step's hexagon id (show it on the map).
 */
@Composable
fun ChainLinkedQuestDialog(
    cluesDetailsMode: ChainLinkedCluesDetailsMode?,
    appConfigInfo: AppConfigInfo?,
    hasRemainingTasksToUser: Boolean,
    onDismiss: () -> Unit,
    onItemClick: (String) -> Unit,
    onStepClick: (String) -> Unit,
) {
    val inProcess = cluesDetailsMode?.inProcess.orEmpty()
    // For example, 2 quests in process and 3 completed give indices 0–1 as in process and 2–4 as
    // completed. A null mode gives an empty list.
    val items: List<Any> = inProcess + cluesDetailsMode?.completed.orEmpty()
    Dialog(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().background(color273141, RoundedCornerShape(16.dp)).padding(24.dp)) {
            Text(stringResource(R.string.my_treasure_trail_quest), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The subtitle switches to the quota-exhausted text when the user has no tasks left
            // today.
            Text(
                if (hasRemainingTasksToUser) stringResource(R.string.treasure_trail_quest_desc)
                else stringResource(R.string.daily_quest_quota_exhausted),
                color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, modifier = Modifier.padding(vertical = 8.dp)
            )
            // Shows completed against the daily maximum, for example "2/5". A null mode shows
            // "0/0".
            Text("${stringResource(R.string.daily_completed)} ${cluesDetailsMode?.userCompletedNum ?: 0}/${cluesDetailsMode?.dailyUserCompleteMaxNum ?: 0}",
                color = Color.White, fontSize = 12.sp)
            // The quest list is drawn only once the app config exists, because each row needs it.
            if (appConfigInfo != null) {
                // The list grows up to 420dp tall and scrolls beyond that.
                LazyColumn(modifier = Modifier.heightIn(max = 420.dp).padding(top = 12.dp)) {
                    // Each row receives whether its index falls in the in-process part and the
                    // negated hasRemainingTasksToUser flag. The returned lambda is invoked right
                    // away with this item scope.
                    items(items.size, contentType = QuestListItemKey(items)) { index ->
                        QuestListItemContent(items, index < inProcess.size, !hasRemainingTasksToUser, appConfigInfo, onItemClick, onStepClick)
                            .invoke(this, index)
                    }
                }
            }
        }
    }
}
