/*
 * Acts as the placement block of a constraint layout, handing the measurables and their measured
 * placeables to Measurer2's performLayout.
 */
package com.tortevia.app.modules.account

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Compose runs the placement block after measuring, so placeableMap should already hold a
 * placeable for each measurable when invoke runs.
 */
internal class ConnectWalletPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
