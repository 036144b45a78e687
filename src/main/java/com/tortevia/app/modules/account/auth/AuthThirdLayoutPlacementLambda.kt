/*
 * Placement block passed to layout() that has the measurer position each child, using the
 * placeables that the measure pass stored in the shared map.
 */
package com.tortevia.app.modules.account.auth

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class AuthThirdLayoutPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is called on the scope inside with(measurer), so it resolves as the
        // measurer's member extension on the placement scope.
        with(measurer) { scope.performLayout(measurables, placeableMap) }
    }
}
