/*
 * Measure policy for a constraint layout: each pass measures the children through the measurer
 * against the constraint set and reports the resulting size. Placement is deferred to a block that
 * shares the same placeables map. Two state reads subscribe the pass to changes, so writes to
 * either state trigger a new measurement.
 */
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

internal class DialogMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Created fresh on every pass: performMeasure fills it, and the placement block later
        // reads the same map.
        val placeables: MutableMap<Measurable, Placeable> = LinkedHashMap()
        // Read so that this measurement observes changes of the state
        contentTracker.value
        val layoutSize = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, placeables, optimizationLevel
        )
        // The value is discarded; this read only subscribes the pass, so any write to the flag
        // schedules a new measurement.
        remeasureRequesterState.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = DialogPlacementBlock(measurer, measurables, placeables)
        )
    }
}
