/*
 * A constraint block that links start and end to the parent and puts the top edge directly under
 * the bottom of comingRef.
 */
package com.tortevia.app.modules.campaign

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainStartEndBelow(private val comingRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            // Because both sides are linked, a composable narrower than the parent is centred
            // horizontally.
            end.linkTo(parent.end)
            top.linkTo(comingRef.bottom)
        }
    }

}
