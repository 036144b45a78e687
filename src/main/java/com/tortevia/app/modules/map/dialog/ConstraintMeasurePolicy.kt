/*
 * Measures and places a constraint layout's children by delegating to a Measurer2 with a fixed
 * constraint set and optimisation level.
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

/**
 * MeasurePolicy for ConstraintLayout performing measurements.
 */
internal class ConstraintMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>,
) : MeasurePolicy {
    
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // performMeasure fills this map and performLayout reads it back. LinkedHashMap keeps the
        // measurables in insertion order.
        val placeables: MutableMap<Measurable, Placeable> = LinkedHashMap()
        
        // Track content changes
        contentTracker.value

        // The bare reads of contentTracker and remeasureRequesterState around this call make the
        // measure pass observe both states, so a write to either reruns this measure.
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            optimizationLevel,
        )

        // Force recomposition of layout when remeasureRequester is triggered.
        remeasureRequesterState.value

        // The layout takes the measurer's resulting size. Placement happens in the layout block,
        // using the placeables just measured.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
