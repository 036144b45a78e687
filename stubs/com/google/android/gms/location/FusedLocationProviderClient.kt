// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services
// location), only the members the app calls. Play services don't run here, so the fixes come from
// android.location.LocationManager's GPS provider (under Robolectric: ShadowLocationManager).
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task

@SuppressLint("MissingPermission")
class FusedLocationProviderClient(context: Context) {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val lastLocation: Task<Location?>
        get() = Task(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))

    /**
     * Unlike the play-services client, this one ignores priority and intervalMillis: only
     * minUpdateIntervalMillis reaches LocationManager, with no minimum distance.
     */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, request.minUpdateIntervalMillis, 0f,
            object : LocationListener {
                override fun onLocationChanged(location: Location) = callback.onLocationResult(LocationResult(listOf(location)))
                override fun onProviderEnabled(provider: String) = callback.onLocationAvailability(LocationAvailability(true))
                override fun onProviderDisabled(provider: String) = callback.onLocationAvailability(LocationAvailability(false))
            },
            looper
        )
        return Task(null)
    }
}
