/*
 * Forms the placement step of a constraint layout: when run with a PlacementScope, it has the
 * measurer lay out measurables using the placeables stored in placeableMap.
 */
package com.tortevia.app.modules.campaign

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
): (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) brings performLayout into scope.
        with(measurer) {
            scope.performLayout(measurables, placeableMap)
        }
    }

}
