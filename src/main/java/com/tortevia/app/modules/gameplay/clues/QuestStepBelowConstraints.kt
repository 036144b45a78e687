/*
 * Places a reference directly beneath questStepRef, with no margin, and aligns it to the parent's
 * start edge.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QuestStepBelowConstraints(
    private val questStepRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.top.linkTo(questStepRef.bottom)
    }
}
