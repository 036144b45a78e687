/*
 * Stateless constrain block that pins an element to the parent's top-end corner, inset 24 dp from
 * both the top and the end.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object TopOffsetConstraints : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top , 24.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, 24.dp)
    }
}
