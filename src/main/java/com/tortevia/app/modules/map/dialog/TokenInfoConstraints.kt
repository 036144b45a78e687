/*
 * Constrain block that aligns an element with the parent's start and sets it directly above the
 * referenced token info element, with its bottom touching that element's top.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TokenInfoConstraints(
    private val tokenInfoRef: ConstrainedLayoutReference ,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start , 0.dp)
        constrainScope.bottom.linkTo(tokenInfoRef.top , 0.dp)
    }
}
