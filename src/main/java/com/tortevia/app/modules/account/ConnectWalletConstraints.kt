/*
 * Pins a composable to its parent's start, top and bottom; with both vertical edges linked it is
 * centered vertically, and no end constraint is set.
 */
package com.tortevia.app.modules.account

import androidx.constraintlayout.compose.ConstrainScope

object ConnectWalletConstraints : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(anchor = constrainScope.parent.start)
        constrainScope.top.linkTo(anchor = constrainScope.parent.top)
        constrainScope.bottom.linkTo(anchor = constrainScope.parent.bottom)
    }
}
