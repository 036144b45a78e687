/*
 * Holds the constraint block for the list under the podium: pinned to the parent's start, end and
 * bottom, with its top 102dp below the top of the podium image.
 */
package com.tortevia.app.modules.leaderboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Implementing Function1 lets an instance be passed directly as the block argument of constrainAs.
 */
class TopThreeRankingsBelowImageConstraints(private val imageRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(imageRef.top, 102.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // fillToConstraints stretches the height from 102.dp below the image's top down to the
        // parent's bottom.
        constrainAs.height = Dimension.fillToConstraints
    }
}
