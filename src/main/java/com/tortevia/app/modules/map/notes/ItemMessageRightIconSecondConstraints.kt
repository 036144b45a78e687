/*
 * Sets the same rules as ItemMessageRightIconConstraints: horizontally centred in the parent and
 * placed 4 dp below the referenced right icon.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ItemMessageRightIconSecondConstraints(
    private val rightIconRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(rightIconRef.bottom, margin = 4.dp)
        }

    }
}
