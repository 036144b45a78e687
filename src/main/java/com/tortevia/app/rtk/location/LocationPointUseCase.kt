/*
 * Exposes location state as read-only flows for heading, speed, phone and device fixes and the
 * travelled path, plus a request for a phone fix. The factory extension builds the implementation.
 */
package com.tortevia.app.rtk.location

import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.rtk.mode.MovementLocationPointsList
import com.tortevia.app.rtk.nmea.GGAAnalyzeRepository
import kotlinx.coroutines.flow.StateFlow

interface LocationPointUseCase {
    fun askGoogleLocationPoint()
    val isInChain: StateFlow<Boolean>
    val gpsBearing: StateFlow<Float>
    val speed: StateFlow<Float>
    val gpsBearingDeg: StateFlow<Float>
    val phoneLocationInfo: StateFlow<LocationInfo?>
    val deviceLocationInfo: StateFlow<LocationInfo?>
    val motionLocationPonitsPath: StateFlow<MovementLocationPointsList>

    /**
     * The empty companion lets callers write LocationPointUseCase.build(...) to construct the
     * implementation.
     */
    companion object Factory
}

fun LocationPointUseCase.Factory.build(
    ggaAnalyzeRepository: GGAAnalyzeRepository,
    phoneLocationRepository: PhoneLocationRepository
): LocationPointUseCase {
    return LocationPointUseCaseImpl(
        ggaAnalyzeRepository = ggaAnalyzeRepository,
        phoneLocationRepository = phoneLocationRepository
    )
}
