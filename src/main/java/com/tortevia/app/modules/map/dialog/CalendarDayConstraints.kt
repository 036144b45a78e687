/*
 * Constraint block that overlays an element on the referenced day element by pinning all four of
 * its edges to the day's edges.
 */
package com.tortevia.app.modules.map.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CalendarDayConstraints(private val dayRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(dayRef.top)
        constrain.start.linkTo(dayRef.start)
        constrain.end.linkTo(dayRef.end)
        constrain.bottom.linkTo(dayRef.bottom)
        // Width and height come from the linked edges rather than from content, so the element
        // takes exactly the day's box.
        constrain.width = Dimension.fillToConstraints
        constrain.height = Dimension.fillToConstraints
    }
}
