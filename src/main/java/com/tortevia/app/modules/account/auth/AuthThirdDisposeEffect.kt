/*
 * Dispose result for a DisposableEffect whose cleanup does nothing.
 */
package com.tortevia.app.modules.account.auth

import androidx.compose.runtime.DisposableEffectResult

class AuthThirdDisposeEffect : DisposableEffectResult {
    override fun dispose() = Unit
}
