package com.tortevia.app.rtk.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Define location point information
 * @param latitude Latitude
 * @param longitude Longitude
 * @param timestamp Timestamp
 */
@Keep
@Serializable
data class LocationLatLng(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val rtkType: LocationType = LocationType.RTK_DEFAULT,
    val timestamp: Long = System.currentTimeMillis()
)
