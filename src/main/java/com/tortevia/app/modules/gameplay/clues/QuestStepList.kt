/*
 * Adds STEP_NUM rows to a lazy list, each a StepItem labelled with its one-based step number.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import com.tortevia.app.service.repository.gift.CluesDetails

internal class QuestStepList(
    private val cluesDetailsList: List<CluesDetails>,
    private val onStepClock: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(it: LazyListScope) {
        it.items(STEP_NUM) { index ->
            val stepCnt = index + 1
            val stepText = stepCnt.toString()
            // A step counts as reached when its number is within the clue count, so with three
            // clues steps 1 to 3 are true and later steps false.
            val stepStatus = stepCnt <= cluesDetailsList.size
            // The click lambda is rebuilt only when the list, index or callback changes, and it
            // reports the hexagonId of the clue at this index.
            val onClickStep: (String) -> Unit = remember(cluesDetailsList, index, onStepClock) {
                {
                    onStepClock(cluesDetailsList[index].hexagonId ?: "")
                }
            }
            StepItem(
                stepText,
                stepStatus,
                onClickStep
            )
        }
    }
}
