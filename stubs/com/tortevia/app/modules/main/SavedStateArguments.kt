package com.tortevia.app.modules.main

import androidx.savedstate.SavedState
import androidx.savedstate.read

/**
 * Stand-in for android.os.Bundle.getString(key) on NavBackStackEntry.arguments: desktop navigation's
 * arguments are a SavedState, read here through androidx.savedstate's reader.
 */
fun SavedState.getString(key: String): String? = read { getStringOrNull(key) }
