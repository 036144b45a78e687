/*
 * Runs when the award screen leaves composition: frees the media player, tells the view model to
 * close the gift pack using the flag the gift pack collector set, and logs.
 */
package com.tortevia.app.modules.map.award

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.tortevia.app.utils.LogUtils

internal class AwardScreenDisposeEffect(
    private val awardViewModel: AwardViewModel,
    private val mediaPlayer: MutableState<MediaPlayer?>,
    private val isNotFirstGiftPack: MutableState<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        mediaPlayer.value?.release()
        mediaPlayer.value = null
        awardViewModel.closeGiftPack(
            isNotFirstGiftPack.value,
        )
        LogUtils.e("DisposableEffect---->AwardScreen life listen onDispose")
    }
}
