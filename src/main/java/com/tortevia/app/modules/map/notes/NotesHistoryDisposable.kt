/*
 * A DisposableEffectResult whose dispose does nothing, for effects that need no cleanup.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.runtime.DisposableEffectResult

class NotesHistoryDisposable : DisposableEffectResult {
    override fun dispose() {}
}
