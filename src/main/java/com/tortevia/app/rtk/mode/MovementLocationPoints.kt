package com.tortevia.app.rtk.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Define location points information
 * @param pointList Point list
 * @param timestamp Timestamp
 */
@Keep
@Serializable
data class MovementLocationPoints(
    val pointList: List<LocationInfo> = arrayListOf(),
    val locationType: LocationType = LocationType.RTK_DEFAULT,
    val timestamp: Long = System.currentTimeMillis()
)
