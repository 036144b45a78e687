/*
 * Stateless constraint block that pins an element to the parent's top edge and stretches it
 * between the parent's start and end edges.
 */
package com.tortevia.app.modules.account.auth

import androidx.constraintlayout.compose.ConstrainScope

internal object AuthThirdFullWidthConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
