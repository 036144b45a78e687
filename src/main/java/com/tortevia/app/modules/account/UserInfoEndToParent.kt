/*
 * Pins an element to the parent's end edge and links top and bottom to the parent for vertical
 * centring.
 */
package com.tortevia.app.modules.account

import androidx.constraintlayout.compose.ConstrainScope

object UserInfoEndToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
