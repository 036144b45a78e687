/*
 * A DisposableEffect result whose dispose step does nothing, for effects that need no cleanup.
 */
package com.tortevia.app.modules.account

import androidx.compose.runtime.DisposableEffectResult

class AccountScreenDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
