/*
 * Action that requests a new layout pass by flipping a boolean state and flagging the constraint
 * set as dirty.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class RemeasureRequest(
    private val state: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Flipping rather than setting true guarantees the value changes on every call.
        state.value = !state.value
        constraintSet.knownDirty = true
    }
}
