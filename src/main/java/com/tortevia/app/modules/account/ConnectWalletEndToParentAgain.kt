/*
 * Constrains an element flush to the parent's end edge, with top and bottom linked to the parent
 * so it sits vertically centred.
 */
package com.tortevia.app.modules.account

import androidx.constraintlayout.compose.ConstrainScope

object ConnectWalletEndToParentAgain : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
