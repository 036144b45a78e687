package com.tortevia.app.modules.main

import android.Manifest
import android.os.Build

/**
 * Storage permission that saving a share poster to the gallery needs; from API 29 on, scoped
 * storage needs none, as the manifest's maxSdkVersion says.
 */
@get:JvmName("getStoragePermissions")
val permissions: List<String> =
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyList()

/** Permissions asked for when the main screen opens: the location the map and the RTK fix use. */
fun getPermissions(): List<String> =
    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
