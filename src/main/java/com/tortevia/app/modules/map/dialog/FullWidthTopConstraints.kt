/*
 * Shared stateless constrain block that spans an element across the parent's width and pins its
 * top to the parent's top, with no margins.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object FullWidthTopConstraints : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start , 0.dp)
        constrainScope.end.linkTo(constrainScope.parent.end , 0.dp)
        constrainScope.top.linkTo(constrainScope.parent.top , 0.dp)
    }
}
