/*
 * Constrain block that spans an element across the parent's full width and lines its bottom up
 * with another element.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BackgroundConstraints(
    private val backgroundRef: ConstrainedLayoutReference ,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start , 0.dp)
        constrainScope.end.linkTo(constrainScope.parent.end , 0.dp)
        // The bottom follows backgroundRef's bottom at 0 dp, so the two bottom edges coincide.
        constrainScope.bottom.linkTo(backgroundRef.bottom , 0.dp)
    }
}
