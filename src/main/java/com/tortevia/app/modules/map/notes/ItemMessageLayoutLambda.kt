/*
 * Placement callback that hands a Compose placement scope to Measurer2's performLayout, passing
 * the stored measurables and the map of their measured placeables.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ItemMessageLayoutLambda(
    private val measurer: Measurer2,
    private val measurables: MutableList<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) makes the measurer's member extension performLayout callable on scope.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
