/*
 * Keeps the screen awake while the KeepScreenOn composable is in the composition, finding the
 * hosting Activity by unwrapping the Compose context.
 */
package com.tortevia.app.modules.map.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun KeepScreenOn() {
    val context = LocalContext.current
    val activity = context.findActivity()

    // The Unit key runs the effect once on entry, and leaving the composition clears the flag; if
    // no Activity is found, nothing happens.
    DisposableEffect(Unit) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        onDispose {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

/**
 * 将容器化的上下文(Context)递归解析为具体的 Activity 实例。
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> this.baseContext.findActivity()
    else -> null
}
