/*
 * Constraint block that places an element 32 dp below the referenced element and 24 dp in from the
 * parent's start edge; with no end link, it stays start-aligned.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CloseButtonConstraints(private val closeRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(closeRef.bottom, margin = 32.dp)
        constrain.start.linkTo(constrain.parent.start, margin = 24.dp)
    }
}
