/*
 * Draws one quest card of a chain-linked quest list, plus the step circle used for a single step.
 * QuestItem takes the quest id from the first clue entry and the reward from the last one, then
 * finds the reward token's image in the app config by symbol. It places the title, status text,
 * step row and either the token or an arrow in one ConstraintLayout. The step row's content comes
 * from QuestStepList, which receives the step callback. StepItem reports its own text when it is
 * tapped, and only once its step is marked done.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.tortevia.app.R
import com.tortevia.app.base.theme.color0091FF
import com.tortevia.app.base.theme.color1E3355
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.CluesDetails

/**
 * One quest of the list: its number, its state (in process: the reward token; completed: an
 * arrow), and its three steps. Tapping the card opens the quest; tapping a done step shows its cell.
 */
@Composable
fun QuestItem(
    index: Int,
    status: Boolean,
    completeDayTasks: Boolean,
    cluesDetailsList: List<CluesDetails>,
    appConfigInfo: AppConfigInfo,
    onItemClock: (String) -> Unit,
    onStepClock: (String) -> Unit
) {
    // An empty list gives an empty id, and a tap on the card then passes "" to onItemClock.
    val questId = cluesDetailsList.firstOrNull()?.chainLinkQuestID ?: ""
    // The reward comes from the last clue entry, so the token shown is that of the quest's final
    // step; the value is null when the list is empty.
    val reward = cluesDetailsList.lastOrNull()?.reward
    // The first token config whose symbol equals the reward's symbol wins. A missing config list
    // or no match leaves an empty url, so TorteViaAsyncImage has only its loading painter to go
    // on.
    val image = appConfigInfo.tokenConfig?.firstOrNull { it.symbol == reward?.symbol }?.image.orEmpty()
    // clip comes before clickable, so the tap feedback is cut to the rounded corners as well.
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onItemClock(questId) }
    ) {
        // Both tokenRef and rightImageRef are created, but only one of them gets constrained,
        // depending on status. The status text's constraints receive both refs.
        val (bgRef, questTitleRef, statusRef, tokenRef, rightImageRef, questStepRef, bottomRef) = createRefs()
        // The card is dimmed to 0.6 alpha only when completeDayTasks and status are both true;
        // every other combination uses the full colour.
        Box(Modifier.background(if (completeDayTasks && status) color1E3355.copy(alpha = 0.6f) else color1E3355)
            .constrainAs(bgRef, QuestFillConstraints))
        Text("${stringResource(R.string.quest)} $index", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.constrainAs(questTitleRef, QuestTitleConstraints))
        // When status is true the card shows the prompt to tap a clue; when it is false it shows
        // the completed text.
        Text(stringResource(if (status) R.string.tap_on_clue_to_next_step else R.string.quest_completed),
            color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp,
            modifier = Modifier.constrainAs(statusRef, QuestStatusConstraints(questTitleRef, status, tokenRef, rightImageRef)))
        // The step row hangs below the status text, starting at the parent's start with a 12dp
        // inset.
        LazyRow(modifier = Modifier.padding(start = 12.dp, top = 8.dp).constrainAs(questStepRef) {
            start.linkTo(parent.start)
            top.linkTo(statusRef.bottom)
        }, content = QuestStepList(cluesDetailsList, onStepClock))
        // The same status flag selects the trailing element: true shows the reward token, false
        // shows the arrow.
        if (status) {
            TorteViaAsyncImage(modifier = Modifier.size(24.dp).clip(CircleShape).constrainAs(tokenRef, QuestStepEndAlignConstraints(questStepRef)),
                contentDescription = "token", url = image, painter = painterResource(R.drawable.ic_loading_token))
        } else {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = Color.White,
                modifier = Modifier.constrainAs(rightImageRef, QuestStepEndConstraints(questStepRef)))
        }
        // The 8dp spacer below the step row gives the card its bottom margin, since the layout
        // wraps its content.
        Spacer(Modifier.height(8.dp).constrainAs(bottomRef, QuestStepBelowConstraints(questStepRef)))
    }
}

/** One step circle: filled once the step has a clue; a done step reports its tap. */
@Composable
fun StepItem(stepText: String, stepStatus: Boolean, onClickStep: (String) -> Unit) {
    // With stepStatus false the circle is grey and clickable(enabled = false) ignores taps, so
    // onClickStep only fires for done steps.
    Box(
        modifier = Modifier.padding(end = 8.dp).size(28.dp)
            .background(if (stepStatus) color0091FF else Color.Black.copy(alpha = 0.3f), CircleShape)
            .clickable(enabled = stepStatus) { onClickStep(stepText) },
        contentAlignment = Alignment.Center
    ) {
        Text(stepText, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}
