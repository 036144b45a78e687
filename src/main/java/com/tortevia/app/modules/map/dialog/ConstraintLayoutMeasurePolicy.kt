package com.tortevia.app.modules.map.dialog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * Measures and places ConstraintLayout children through the shared measurer. Measure runs again
 * when contentTracker or remeasureRequesterState changes, because both are read during measure.
 */
internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    /** callback for ConstraintLayout DSL to measure children composable. */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map and performLayout reads it back, so both calls must get
        // the same instance.
        val placeables = mutableMapOf<Measurable, Placeable>()

        // Notify the tracker of the accessed value to initiate re-measurements when the state
        // changes.
        contentTracker.value

        // notify the measurer of the parent constraints and the children that will be measured.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel
        )

        // Notify the requestor of the remeasurement to initiate additional re-measurements when
        // the state changes.
        remeasureRequesterState.value

        // The size comes from the measurer's result, not straight from the incoming constraints.
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
