/*
 * Shared constraint block that anchors an element to the parent's top-end corner, inset 4 dp from
 * the top and 4 dp from the end edge.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CalendarWeekdayConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top, margin = 4.dp)
        constrain.end.linkTo(constrain.parent.end, margin = 4.dp)
    }
}
