/*
 * Links a reference's top and bottom to questStepRef's edges, which centres it vertically on that
 * step, and keeps its end 12dp from the parent's end.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QuestStepEndConstraints(
    private val questStepRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(questStepRef.top)
        it.bottom.linkTo(questStepRef.bottom)
        it.end.linkTo(it.parent.end, margin = 12.dp)
    }
}
