package com.tortevia.app.rtk.location

import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.rtk.mode.MovementLocationPointsList
import com.tortevia.app.rtk.nmea.GGAAnalyzeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LocationPointUseCaseImpl(
    val ggaAnalyzeRepository: GGAAnalyzeRepository,
    val phoneLocationRepository: PhoneLocationRepository,
) : LocationPointUseCase {
    /**
     * These are the repositories' own StateFlow instances, forwarded rather than copied.
     */
    override val isInChain: StateFlow<Boolean> = phoneLocationRepository.isInChain
    override val gpsBearing: StateFlow<Float> = phoneLocationRepository.gpsBearing
    override val speed: StateFlow<Float> = phoneLocationRepository.speed
    override val gpsBearingDeg: StateFlow<Float> = phoneLocationRepository.gpsBearingDeg
    override val phoneLocationInfo: StateFlow<LocationInfo?> = phoneLocationRepository.phoneLocation
    override val deviceLocationInfo: StateFlow<LocationInfo> = ggaAnalyzeRepository.deviceLocation
    /**
     * Only this class can emit to the path; callers get a read-only view that starts from a
     * default MovementLocationPointsList().
     */
    private val _motionLocationPonitsPath = MutableStateFlow(MovementLocationPointsList())
    override val motionLocationPonitsPath: StateFlow<MovementLocationPointsList> = _motionLocationPonitsPath.asStateFlow()
    override fun askGoogleLocationPoint() {
        phoneLocationRepository.askGoogleLocationPoint()
    }
}
