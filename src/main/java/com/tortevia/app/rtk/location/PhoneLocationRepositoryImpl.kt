/*
 * Turns phone positioning into observable state and raw data for RTK processing.
 * askGoogleLocationPoint must be called to start anything: it registers raw GNSS measurement and
 * navigation-message callbacks, seeds state from the last known fix, then asks for fused
 * high-accuracy updates. Each fix goes through updateUIWithLocation, which publishes position,
 * speed, both bearings and the geofence flag, and hands fixes outside the geofence to the RTK
 * processor. Navigation messages pile up in collectedNavMessages, and each measurement event sends
 * a snapshot of them along with its raw measurements.
 */
package com.tortevia.app.rtk.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.GnssMeasurementsEvent
import android.location.GnssNavigationMessage
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log

import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.tortevia.app.rtk.RtkProcessorRepository
import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.rtk.mode.LocationType
import com.tortevia.app.utils.LogUtils

import java.util.concurrent.Executor

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import kotlin.math.absoluteValue
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Permission lint is silenced for the whole class, so the caller must hold location permission
 * before askGoogleLocationPoint, or the platform calls throw SecurityException.
 */
@SuppressLint("MissingPermission")
class PhoneLocationRepositoryImpl(
    context: Context,
    val rtkProcessorRepository: RtkProcessorRepository
) : PhoneLocationRepository {
    /**
     * GNSS callbacks run on the main thread, the same thread as the fused callback's main Looper,
     * so collectedNavMessages and lastLocation are only touched from one thread.
     */
    val executor: Executor = ContextCompat.getMainExecutor(context)
    val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * True when the latest fix lies inside the geofence, and then RTK fix processing is skipped.
     */
    private val _isInChain = MutableStateFlow(false)
    override val isInChain: StateFlow<Boolean> = _isInChain.asStateFlow()

    /**
     * Bearing from the previous fix to the current one, from bearingTo, in degrees from -180 to
     * 180.
     */
    private val _gpsBearing = MutableStateFlow(0f)
    override val gpsBearing: StateFlow<Float> = _gpsBearing.asStateFlow()

    private val _phoneLocation = MutableStateFlow<LocationInfo?>(null)
    override val phoneLocation: StateFlow<LocationInfo?> = _phoneLocation.asStateFlow()

    private val _speed = MutableStateFlow(0f)
    override val speed: StateFlow<Float> = _speed.asStateFlow()
    /**
     * The provider's own bearing for the fix, unlike _gpsBearing, which is derived from two fixes.
     */
    private val _gpsBearingDeg = MutableStateFlow(0f)
    override val gpsBearingDeg: StateFlow<Float> = _gpsBearingDeg.asStateFlow()
    /**
     * Stays null until the first fix, so _gpsBearing keeps 0 until a second fix arrives.
     */
    private var lastLocation: Location? = null
    private var locationCallback: LocationCallback? = null


    private val geoFenceChecker: ChinaGeoFenceHelper = ChinaGeoFenceHelper(context) // Instantiate the checker
    /**
     * Every message since registration accumulates here.
     */
    private val collectedNavMessages = mutableListOf<GnssNavigationMessage>()

    private val navigationMessageCallback = object : GnssNavigationMessage.Callback() {
        override fun onGnssNavigationMessageReceived(message: GnssNavigationMessage) {

            // 收到的是 GnssNavigationMessage 单个对象
            collectedNavMessages.add(message)
            // 这里只是简单地将收到的消息放入列表
        }

        override fun onStatusChanged(status: Int) {
            // 导航电文状态
            Log.d("GNSS", "Navigation message status changed: $status")
        }
    }
    val gnssCallback = object : GnssMeasurementsEvent.Callback() {
        override fun onGnssMeasurementsReceived(eventArgs: GnssMeasurementsEvent) {
            super.onGnssMeasurementsReceived(eventArgs)

            rtkProcessorRepository.processRtkData(
                eventArgs.measurements.toTypedArray(), eventArgs.clock
            )

            // Copied into an array so the processor gets a fixed snapshot that later appends
            // cannot change.
            val measurementsCopy = collectedNavMessages.toTypedArray()
            rtkProcessorRepository.processMeasurementsWithNavigation(eventArgs,measurementsCopy)
        }

        override fun onStatusChanged(status: Int) {

            // The status is only turned into a readable label for the debug log.
            val statusName = when (status) {
                GnssMeasurementsEvent.Callback.STATUS_NOT_SUPPORTED ->
                    "STATUS_NOT_SUPPORTED (Raw GNSS measurements are not supported on this device)"

                GnssMeasurementsEvent.Callback.STATUS_READY ->
                    "STATUS_READY (GNSS system is ready to deliver measurements)"

                GnssMeasurementsEvent.Callback.STATUS_LOCATION_DISABLED ->
                    "STATUS_LOCATION_DISABLED (Location is disabled on the device)"

                else -> "STATUS_UNKNOWN (code: $status)"
            }
            LogUtils.d("RTK_Debug  🌟 gnssCallback.onStatusChanged triggered. Status: $statusName")
        }
    }

    /**
     * 更新用户 UI 数据
     */
    private fun updateUIWithLocation(location: Location) {
        // The check rejects NaN and infinite bearings, because absoluteValue <= MAX_VALUE fails
        // for infinity.
        lastLocation?.bearingTo(location)?.let { newBearing ->
            if (newBearing.absoluteValue <= Float.MAX_VALUE && !newBearing.isNaN()) {
                _gpsBearing.value = newBearing
            }
        }
        lastLocation = location
        // lastLocation was just set to location, so the 0.0 fallbacks are never used here.
        val inChina = geoFenceChecker.isInMainlandChina(
            lastLocation?.longitude ?: 0.0,
            lastLocation?.latitude ?: 0.0
        )
        _isInChain.value = inChina
        if (inChina.not())
            rtkProcessorRepository.processRtkDataForFix(location)
        _phoneLocation.value = LocationInfo(
            lastLocation?.latitude ?: 0.0,
            lastLocation?.longitude ?: 0.0,
            lastLocation?.altitude ?: 0.0,
            locationType = LocationType.GPS
        )


        // 1. Speed Calculation (m/s -> km/h)
        val speedMps = if (location.speed < 0.300f) 0f else location.speed
        // Speeds under 0.3 m/s count as standing still; for example 0.25 m/s gives 0, while 5 m/s
        // gives 18 km/h.
        val calculatedSpeed = if (speedMps > 0f) (speedMps * 3.6f) else 0f
        _speed.value = roundTo(calculatedSpeed, 2) // Round to 2 decimal places

        // 2. Bearing/Direction
        val bearing = location.bearing
        // A NaN or infinite bearing is published as 0.
        _gpsBearingDeg.value = if (bearing.absoluteValue <= Float.MAX_VALUE && !bearing.isNaN()) {
            bearing
        } else {
            0f // Default to 0 if invalid
        }
    }

    /**
     * Values of zero or less return 0. For example, 12.3456 with 2 decimals uses a multiplier of
     * 100, giving 1234.56, which rounds to 1235 and returns 12.35.
     */
    fun roundTo(value: Float, decimals: Int): Float {
        if (value <= 0f) return 0f
        val multiplier = 10.0.pow(decimals).toFloat()
        return (value * multiplier).roundToInt() / multiplier
    }

    /**
     * The API-level lint check is silenced, so the executor-taking GNSS registrations run with no
     * version check here.
     */
    @SuppressLint("NewApi")
    override fun askGoogleLocationPoint() {
        locationManager.registerGnssMeasurementsCallback(executor, gnssCallback)
        locationManager.registerGnssNavigationMessageCallback(executor, navigationMessageCallback)

        // Seeds the flows at once from the cached fix; a null result is skipped.
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            location?.let {
                updateUIWithLocation(it)
            }
        }


        // A 500 ms interval and a 500 ms minimum allow up to two fixes per second.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            500 //update point time
        ).setMinUpdateIntervalMillis(500)
            .build()

        // Kept in a field, and each call replaces it with a new callback.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Batched fixes are handled in order, so each bearing is computed against the fix
                // just before it.
                for (location in locationResult.locations) {
                    // UI 更新逻辑
                    updateUIWithLocation(location)
                }
            }

            // Availability changes are ignored, and state keeps its last values.
            override fun onLocationAvailability(p0: LocationAvailability) {

            }

        }

        // Request location updates
        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback!!, Looper.getMainLooper()
        )
    }
}
