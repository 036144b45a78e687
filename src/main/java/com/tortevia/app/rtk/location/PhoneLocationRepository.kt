/*
 * Declares phone location as StateFlows: a nullable fix, two bearings, speed and a chain flag,
 * plus a location request.
 */
package com.tortevia.app.rtk.location

import com.tortevia.app.rtk.mode.LocationInfo
import kotlinx.coroutines.flow.StateFlow

interface PhoneLocationRepository {
    companion object Factory

    val phoneLocation: StateFlow<LocationInfo?>
    fun askGoogleLocationPoint()
    val gpsBearing: StateFlow<Float>
    val gpsBearingDeg: StateFlow<Float>
    val speed: StateFlow<Float>
    val isInChain: StateFlow<Boolean>
}
