/*
 * Pins an element's end edge to the parent's end and links its top and bottom to the parent, which
 * centres it vertically.
 */
package com.tortevia.app.modules.account

import androidx.constraintlayout.compose.ConstrainScope

object ConnectWalletEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
