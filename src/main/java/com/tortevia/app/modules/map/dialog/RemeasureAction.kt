/*
 * Flips remeasureRequesterState so that any measure pass reading it runs again, and flags
 * constraintSet as knownDirty so its constraints are reapplied.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/**
 * Explicit function class for remeasure action
 */
private class RemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
