/*
 * Pins an element to the parent's top and lines up its end edge with the referenced image's end.
 * Its start is left unconstrained.
 */
package com.tortevia.app.modules.leaderboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopThreeRankingsImageEndConstraints(private val imageRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(imageRef.end)
    }
}
