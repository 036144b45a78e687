/*
 * Pins an element to the parent's start edge, with top and bottom linked to the parent for
 * vertical centring.
 */
package com.tortevia.app.modules.account

import androidx.constraintlayout.compose.ConstrainScope

object UserInfoStartToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
