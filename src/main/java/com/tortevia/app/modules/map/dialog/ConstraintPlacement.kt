/*
 * Placement step for a constraint-based custom layout. When invoked inside a placement scope, it
 * hands the measurables and their placeables to the measurer, which positions them. placeableMap
 * must already hold the placeables measured for these measurables.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class ConstraintPlacement(
    private val measurer: Measurer2 ,
    private val measurables: List<Measurable> ,
    private val placeableMap: MutableMap<Measurable, Placeable> ,
) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, placeableMap) }
    }
}
