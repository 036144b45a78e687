/*
 * Pins a reference near the parent's top-start corner, 12dp from the start and 6dp from the top.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object QuestTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start, margin = 12.dp)
        it.top.linkTo(it.parent.top, margin = 6.dp)
    }
}
