/*
 * Constrains an element to sit below the left icon and to span the horizontal gap between the left
 * icon's end and the right icon's start.
 */
package com.tortevia.app.modules.map.notes

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ItemMessageIconsConstraints(
    private val leftIconRef: ConstrainedLayoutReference,
    private val rightIconRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(leftIconRef.bottom)
            start.linkTo(leftIconRef.end)
            end.linkTo(rightIconRef.start)
            // fillToConstraints sets the width to the gap between the two anchors instead of the
            // content's own width.
            width = Dimension.fillToConstraints
        }

    }
}
