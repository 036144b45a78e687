/*
 * Places a status element 4dp below the quest title and 12dp from the parent's start, and fills
 * the width up to an end anchor chosen by status.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class QuestStatusConstraints(
    private val questTitleRef: ConstrainedLayoutReference,
    private val status: Boolean,
    private val tokenRef: ConstrainedLayoutReference,
    private val rightImageRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(it.parent.start, margin = 12.dp)
        it.top.linkTo(questTitleRef.bottom, margin = 4.dp)
        // When status is true the element ends at the token's start; when false it ends at the
        // right image's start.
        it.end.linkTo(if (status) tokenRef.start else rightImageRef.start)
        it.width = Dimension.fillToConstraints
    }
}
