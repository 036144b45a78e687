/*
 * Stretches a reference over its parent: all four edges link to the parent's edges, and both
 * dimensions use fillToConstraints, so its size matches the parent's.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object QuestFillConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
        it.bottom.linkTo(it.parent.bottom)
        it.top.linkTo(it.parent.top)
        it.height = Dimension.fillToConstraints
        it.width = Dimension.fillToConstraints
    }
}
