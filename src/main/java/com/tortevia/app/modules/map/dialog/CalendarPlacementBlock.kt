/*
 * Placement step that runs after measurement: it passes the children and the placeables recorded
 * while measuring to the measurer, which then positions them within the placement scope.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class CalendarPlacementBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is an extension on the placement scope declared in the measurer, so the
        // with block supplies the measurer as receiver.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
