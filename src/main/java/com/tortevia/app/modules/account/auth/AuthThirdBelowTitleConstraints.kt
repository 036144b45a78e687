/*
 * Constraint block for a ConstraintLayout that places an element directly under the title and
 * stretches it between the parent's start and end edges.
 */
package com.tortevia.app.modules.account.auth

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AuthThirdBelowTitleConstraints(
    private val titleRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        // No margin is passed, so the element's top sits flush against the title's bottom.
        constrainAs.top.linkTo(titleRef.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
