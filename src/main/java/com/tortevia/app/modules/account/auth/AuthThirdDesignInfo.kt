/*
 * Sets a semantics receiver's designInfoProvider to the given ConstraintLayout measurer, so that
 * layout's design information is exposed through semantics.
 */
package com.tortevia.app.modules.account.auth

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

internal class AuthThirdDesignInfo(
    private val measurer: Measurer2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(properties: SemanticsPropertyReceiver) {
        properties.designInfoProvider = measurer
    }
}
