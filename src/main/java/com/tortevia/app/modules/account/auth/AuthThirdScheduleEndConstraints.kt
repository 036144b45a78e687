/*
 * Constraint block that places an element directly below the schedule element and aligns it to the
 * parent's end edge; with no start link, it stays at the end side.
 */
package com.tortevia.app.modules.account.auth

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AuthThirdScheduleEndConstraints(
    private val scheduleRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(scheduleRef.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
