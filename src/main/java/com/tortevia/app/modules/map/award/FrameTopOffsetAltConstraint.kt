/*
 * Places an element 50dp below the parent's top, centred horizontally by linking both its start
 * and end to the parent's.
 */
package com.tortevia.app.modules.map.award

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object FrameTopOffsetAltConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, margin = 50.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
