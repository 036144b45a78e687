/*
 * Passes through the phone and device repositories' state flows and builds a travelled path from
 * incoming fixes. A collector started at construction merges both fix streams and appends each
 * non-null fix to the path. The path is split into segments by location type and is published as a
 * new list on each update.
 */
package com.tortevia.app.rtk.location

import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.rtk.mode.MovementLocationPointsList
import com.tortevia.app.rtk.nmea.GGAAnalyzeRepository
import com.tortevia.app.rtk.mode.MovementLocationPoints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LocationPointUseCaseImpl(
    val ggaAnalyzeRepository: GGAAnalyzeRepository,
    val phoneLocationRepository: PhoneLocationRepository,
) : LocationPointUseCase {
    override val isInChain: StateFlow<Boolean> = phoneLocationRepository.isInChain
    override val gpsBearing: StateFlow<Float> = phoneLocationRepository.gpsBearing
    override val speed: StateFlow<Float> = phoneLocationRepository.speed
    override val gpsBearingDeg: StateFlow<Float> = phoneLocationRepository.gpsBearingDeg
    override val phoneLocationInfo: StateFlow<LocationInfo?> = phoneLocationRepository.phoneLocation
    override val deviceLocationInfo: StateFlow<LocationInfo?> = ggaAnalyzeRepository.deviceLocation
    private val _motionLocationPonitsPath = MutableStateFlow(MovementLocationPointsList())
    override val motionLocationPonitsPath: StateFlow<MovementLocationPointsList> = _motionLocationPonitsPath.asStateFlow()
    init {
        // The path follows one location, as the map's marker does: the device fix while there is
        // one, else the phone fix.
        CoroutineScope(Dispatchers.Unconfined).launch {
            // Unconfined runs collection on whichever thread emits, and the scope is not kept, so
            // nothing here cancels the collection. Phone fixes are dropped while a device fix
            // exists, and null device values are skipped by let.
            merge(phoneLocationInfo.filter { deviceLocationInfo.value == null }, deviceLocationInfo).collect { location -> location?.let { addMotionLocationPoint(it) } }
        }
    }

    // A fix of the same location type extends the last segment; a new type starts a new segment,
    // which drawLine colours by its type.
    private fun addMotionLocationPoint(location: LocationInfo) {
        val segments = _motionLocationPonitsPath.value.pointsList.toMutableList()
        val last = segments.lastOrNull()
        // Example: a path of [type A: p1, p2] plus a type A fix p3 becomes [A: p1, p2, p3]; a
        // following type B fix p4 then adds a separate segment [B: p4].
        if (last != null && last.locationType == location.locationType) {
            segments[segments.lastIndex] = last.copy(pointList = last.pointList + location)
        } else {
            segments.add(MovementLocationPoints(listOf(location), location.locationType))
        }
        // A fresh list is assigned rather than mutated, so collectors of the StateFlow see the
        // change.
        _motionLocationPonitsPath.value = MovementLocationPointsList(segments)
    }
    override fun askGoogleLocationPoint() {
        phoneLocationRepository.askGoogleLocationPoint()
    }
}
