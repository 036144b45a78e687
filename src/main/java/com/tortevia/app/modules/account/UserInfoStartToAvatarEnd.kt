/*
 * Places an element right after the avatar, vertically centred in the parent.
 */
package com.tortevia.app.modules.account

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Start follows userAvatarRef's end. Because top and bottom both link to the parent rather than to
 * the avatar, the element centres on the parent's height.
 */
class UserInfoStartToAvatarEnd(private val userAvatarRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(userAvatarRef.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
