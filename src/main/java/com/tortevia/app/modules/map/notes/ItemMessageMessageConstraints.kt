/*
 * Places an element 4 dp below the referenced message element and stretches it across the gap
 * between the left icon's end and the right icon's start.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ItemMessageMessageConstraints(
    private val messageRef: ConstrainedLayoutReference,
    private val leftIconRef: ConstrainedLayoutReference,
    private val rightIconRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Only the top is linked vertically, so the element hangs from messageRef's bottom
            // edge plus the 4 dp margin.
            top.linkTo(messageRef.bottom, margin = 4.dp)
            start.linkTo(leftIconRef.end)
            end.linkTo(rightIconRef.start)
            width = Dimension.fillToConstraints
        }

    }
}
