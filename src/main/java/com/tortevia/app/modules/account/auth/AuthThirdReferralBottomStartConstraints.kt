/*
 * Constraint block that lines up an element's bottom edge with the bottom of the referral code
 * copy element and keeps it at the parent's start edge.
 */
package com.tortevia.app.modules.account.auth

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AuthThirdReferralBottomStartConstraints(
    private val referralCodeCopyRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(referralCodeCopyRef.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
