/*
 * Placement step for a custom ConstraintLayout: places each measurable through
 * Measurer2.performLayout using the placeables recorded in placeableMap, so that map must be
 * filled by measurement first.
 */
package com.tortevia.app.modules.map.award

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
