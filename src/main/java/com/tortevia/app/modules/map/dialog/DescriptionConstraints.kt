/*
 * Pins an element to the parent's start, with its bottom on descriptionRef's top, so it sits just
 * above that reference; its top and end stay unconstrained.
 */
package com.tortevia.app.modules.map.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * ConstrainScope block for Description text constraints
 */
private class DescriptionConstraints(private val descriptionRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            bottom.linkTo(descriptionRef.top)
        }
    }
}
