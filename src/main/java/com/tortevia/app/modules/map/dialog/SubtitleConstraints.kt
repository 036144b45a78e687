/*
 * Constraint block that places an element 8 dp below the referenced element and 24 dp in from the
 * parent's start edge, leaving its end unconstrained.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubtitleConstraints(private val checkInTitleRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(checkInTitleRef.bottom, margin = 8.dp)
        constrain.start.linkTo(constrain.parent.start, margin = 24.dp)
    }
}
