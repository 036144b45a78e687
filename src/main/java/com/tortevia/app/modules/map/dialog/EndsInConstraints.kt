/*
 * Places an element directly below endsInRef and centres it horizontally by linking both its start
 * and end to the parent; its bottom is left free.
 */
package com.tortevia.app.modules.map.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * ConstrainScope block for EndsIn text constraints
 */
private class EndsInConstraints(private val endsInRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(endsInRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
