/*
 * An effect cleanup whose dispose() does nothing, so ending the effect releases nothing.
 */
package com.tortevia.app.modules.campaign

import androidx.compose.runtime.DisposableEffectResult

internal class CampaignScreenDisposable: DisposableEffectResult {

    override fun dispose() { }

}
