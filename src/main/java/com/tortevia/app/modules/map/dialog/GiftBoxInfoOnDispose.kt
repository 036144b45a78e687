/*
 * Supplies a DisposableEffect result whose dispose does nothing when called.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.runtime.DisposableEffectResult

class GiftBoxInfoOnDispose : DisposableEffectResult {
    override fun dispose() {
    }
}
