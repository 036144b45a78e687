/*
 * Constraint block for an element whose vertical anchor depends on the user's owner flag, which is
 * read from state each time the block runs; horizontally it always spans the parent from start to
 * end.
 */
package com.tortevia.app.modules.account.auth

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.tortevia.app.service.repository.user.UserInfoMode

internal class AuthThirdInviteConstraints(
    private val inviteRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference,
    private val userInfo: State<UserInfoMode>,
) : Function1<ConstrainScope, Unit> {
    /**
     * The flag is read twice, once to pick the anchor and once to pick the margin: true gives
     * inviteRef.bottom with 0.dp, and false gives titleRef.bottom plus 175.dp.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        // Owners sit right below the invite block, others leave room below the title
        constrainAs.top.linkTo(
            (if (userInfo.value.isSGTOwner) inviteRef else titleRef).bottom,
            if (userInfo.value.isSGTOwner) 0.dp else 175.dp,
        )
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
