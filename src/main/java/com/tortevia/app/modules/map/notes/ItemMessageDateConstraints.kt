/*
 * Places an element directly below the referenced date element and against the parent's end edge,
 * as a ConstraintLayout constraint block.
 */
package com.tortevia.app.modules.map.notes

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ItemMessageDateConstraints(
    private val dateRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(dateRef.bottom)
            end.linkTo(parent.end)
        }

    }
}
