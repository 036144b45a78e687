/*
 * Anchors an element to the avatar's lower edge, spanning the avatar's horizontal bounds.
 */
package com.tortevia.app.modules.account

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Start and end are both linked to userAvatarRef, which centres the element across the avatar's
 * width. Its bottom is aligned with the avatar's bottom.
 */
class UserInfoAvatarFill(private val userAvatarRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(userAvatarRef.end)
            start.linkTo(userAvatarRef.start)
            bottom.linkTo(userAvatarRef.bottom)
        }
    }
}
