/*
 * Action that triggers a fresh constraint layout pass by toggling a boolean state and flagging the
 * inline constraint set as dirty.
 */
package com.tortevia.app.modules.account.auth

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class AuthThirdRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        // Flipping the state forces the layout to be measured again
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
