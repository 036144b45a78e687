/*
 * Constrain block that spans an element across the parent's width and sets it directly below the
 * referenced tokens element, with its top meeting that element's bottom at 0 dp.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TokensConstraints(
    private val tokensRef: ConstrainedLayoutReference ,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start , 0.dp)
        constrainScope.end.linkTo(constrainScope.parent.end , 0.dp)
        constrainScope.top.linkTo(tokensRef.bottom , 0.dp)
    }
}
