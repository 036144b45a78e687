/*
 * Constraint block that places an element directly below the referral code copy element, with no
 * margin, and aligns it to the parent's start edge.
 */
package com.tortevia.app.modules.account.auth

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AuthThirdReferralBelowStartConstraints(
    private val referralCodeCopyRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(referralCodeCopyRef.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
