package com.tortevia.app.base.widgets

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.core.view.WindowCompat

/**
 * Sets whether the status bar draws dark icons (for a light background) or light icons.
 */
@Composable
fun ChangeStatusBarColor(activity: Activity, isLightStatusBar: Boolean) {
    SideEffect {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = isLightStatusBar
    }
}
