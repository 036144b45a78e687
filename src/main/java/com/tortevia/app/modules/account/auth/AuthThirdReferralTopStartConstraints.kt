/*
 * Constraint block that lines up an element's top edge with the top of the referral code copy
 * element and keeps it at the parent's start edge.
 */
package com.tortevia.app.modules.account.auth

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AuthThirdReferralTopStartConstraints(
    private val referralCodeCopyRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(referralCodeCopyRef.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
