/*
 * Pins an element to the bottom-right corner of the avatar reference.
 */
package com.tortevia.app.modules.account

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Only the bottom and end edges are linked to userAvatarRef. The top and start are left free, so
 * the element sits over that corner of the avatar.
 */
class UserInfoAvatarBottomEnd(private val userAvatarRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(userAvatarRef.bottom)
            end.linkTo(userAvatarRef.end)
        }
    }
}
