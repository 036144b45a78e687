/*
 * Semantics block that sets the node's designInfoProvider to the given Measurer2, so readers of
 * that property get this measurer's layout information.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Explicit function class for design info semantics
 */
private class DesignInfoSemantics(
    private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
