/*
 * Device helpers: an id from Settings.Secure, an emulator check over Build strings, and a short
 * random token.
 */
package com.tortevia.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

/**
 * A stable id of this device: the ANDROID_ID, sent as phoneNo with every request.
 */
@SuppressLint("HardwareIds")
fun Context.uniqueID(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""

/**
 * Returns true when any single marker matches, so a real device whose Build strings contain one
 * also counts.
 */
fun Context.isEmulator(): Boolean =
    Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
        Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
        Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
        Build.PRODUCT.contains("sdk")

/**
 * Removing the four dashes leaves 32 hex digits, of which the first 8 are kept: 123e4567-e89b-…
 * gives 123e4567.
 */
fun generateRandomStringWithUUID(): String = UUID.randomUUID().toString().replace("-", "").take(8)
