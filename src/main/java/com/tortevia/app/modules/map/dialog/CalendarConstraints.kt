/*
 * Constraint block that places an element directly below the referenced calendar element and
 * centers it horizontally between the parent's start and end edges.
 */
package com.tortevia.app.modules.map.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CalendarConstraints(private val calendarRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(calendarRef.bottom)
        constrain.start.linkTo(constrain.parent.start)
        constrain.end.linkTo(constrain.parent.end)
    }
}
