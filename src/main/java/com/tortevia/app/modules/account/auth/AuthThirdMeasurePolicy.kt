/*
 * Measure policy for the ConstraintLayout. Each pass has the measurer size the children against
 * the incoming constraints, the layout direction, the constraint set and the optimization level,
 * and the results go into a map of placeables. The policy then reports the measured size and hands
 * placement to a block that reads the same map, so measuring must fill the map before placement
 * runs.
 */
package com.tortevia.app.modules.account.auth

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class AuthThirdMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new map is made on every pass and captured by the placement block, so placement always
        // uses exactly what this pass measured, in insertion order.
        val placeableMap = LinkedHashMap<Measurable, Placeable>()
        // Read so that content changes trigger a new measure pass
        contentTracker.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel,
        )
        // Read so that remeasure requests trigger a new measure pass
        remeasureRequesterState.value
        return layout(
            size.width,
            size.height,
            placementBlock = AuthThirdLayoutPlacementLambda(measurer, measurables, placeableMap),
        )
    }
}
