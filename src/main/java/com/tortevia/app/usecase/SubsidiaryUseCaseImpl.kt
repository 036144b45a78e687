/*
 * Vibrates the device with a fixed three-pulse waveform on each call, finding the vibrator through
 * VibratorManager on API 31 and later and through the older vibrator service below that. The
 * context is kept only to look up these system services, and the missing-permission lint is
 * suppressed for the whole class.
 */
package com.tortevia.app.usecase

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.vibration.VibrationUtils

@SuppressLint("MissingPermission")
class SubsidiaryUseCaseImpl(
    private val context: Context
) : SubsidiaryUseCase {
    override fun openVibrate() {
        val vibratorManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        } else {
            null
        }
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On API 31 and later a null manager gives a null vibrator, and the safe call to
            // vibrate then does nothing.
            vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }  //获取系统震动服务

        //Prepare an effect for the vibration
        val combinationEffect: VibrationEffect = VibrationUtils.createWaveform(
            longArrayOf(0, 600, 300, 600, 300, 600),
            intArrayOf(0, 255, 0, 255, 0, 255)
        )

        //Requires VIBRATE permission
         vibrator?.vibrate(
             combinationEffect
         )      //震动
    }
}
