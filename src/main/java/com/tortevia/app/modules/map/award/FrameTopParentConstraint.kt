/*
 * Pins an element flush to the parent's top and centres it horizontally by linking start and end
 * to the parent.
 */
package com.tortevia.app.modules.map.award

import androidx.constraintlayout.compose.ConstrainScope

internal object FrameTopParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
