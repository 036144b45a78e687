/*
 * Holds one serializable position fix. Its defaults give placeholder text and a timestamp taken at
 * construction, so an instance made before any fix arrives can still be shown.
 */
package com.tortevia.app.rtk.mode

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LocationInfo(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    val altitude: Double = 0.0,
    val latitudeDMS: String = "--",
    val longitudeDMS: String = "--",
    var locationType: LocationType = LocationType.RTK_DEFAULT,
    var locationAbbreviation: String = "N/A",
    val timestamp: Long = System.currentTimeMillis()
)
