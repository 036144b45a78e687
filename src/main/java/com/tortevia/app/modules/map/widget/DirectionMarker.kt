/*
 * Draws a device's position on an osmdroid map as two markers and smooths a compass azimuth before
 * it is shown. directionMarker first removes the previous markers, then adds one icon rotated by
 * the azimuth and one unrotated icon chosen by quadrant, both coloured by fix type.
 * onSensorAzimuth runs each reading through filterAngle, shouldUpdate and smoothRotation. These
 * functions share three top-level angle fields that start at 0 and persist across calls, so early
 * outputs move gradually away from 0.
 */
package com.tortevia.app.modules.map.widget

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.tortevia.app.R
import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.rtk.mode.LocationType
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Last angle returned by onSensorAzimuth, and the reference that shouldUpdate compares against.
 */
var lastSentAngle = 0f
/**
 * State of smoothRotation, which advances only when shouldUpdate passes.
 */
var smoothAngle = 0f
/**
 * State of filterAngle's low-pass filter, updated on every reading.
 */
var filteredAzimuth = 0f
fun directionMarker(
    context: Context,
    mapView: MapView,
    location: LocationInfo?,
    azimuth: Float,
    markerTitle: String = "OSM_DIRECTION_MARKER"
) {
    // Clearing first means repeated calls leave a single pair; with a null location the call only
    // removes.
    removeMarkerPoint(mapView, markerTitle)
    location?.let {
        //direction marker
        val marker = Marker(mapView)
        marker.title = markerTitle
        marker.position = GeoPoint(it.latitude, it.longitude)

        // Maps the azimuth into 0..360, e.g. -90 gives 270 (sw icon) and 400 gives 40 (else
        // branch, nw icon); a boundary such as 135 goes to the earlier branch, ne.
        val normalized = (azimuth + 360) % 360
        val directionRobot = if (normalized in 45.0..135.0) {
            when (it.locationType) {
                LocationType.RTK_FIX -> R.mipmap.ic_direction_ne_green
                LocationType.RTK_FLOAT -> R.mipmap.ic_direction_ne_yellow
                LocationType.RTK_DEFAULT, LocationType.GPS -> R.mipmap.ic_direction_ne_purple
                else -> R.mipmap.ic_direction_ne_blue
            }
        } else if (normalized in 135.0..225.0) {
            when (it.locationType) {
                LocationType.RTK_FIX -> R.mipmap.ic_direction_se_green
                LocationType.RTK_FLOAT -> R.mipmap.ic_direction_se_yellow
                LocationType.RTK_DEFAULT, LocationType.GPS -> R.mipmap.ic_direction_se_purple
                else -> R.mipmap.ic_direction_se_blue
            }
        } else if (normalized in 225.0..315.0) {
            when (it.locationType) {
                LocationType.RTK_FIX -> R.mipmap.ic_direction_sw_green
                LocationType.RTK_FLOAT -> R.mipmap.ic_direction_sw_yellow
                LocationType.RTK_DEFAULT, LocationType.GPS -> R.mipmap.ic_direction_sw_purple
                else -> R.mipmap.ic_direction_sw_blue
            }
        } else {
            when (it.locationType) {
                LocationType.RTK_FIX -> R.mipmap.ic_direction_nw_green
                LocationType.RTK_FLOAT -> R.mipmap.ic_direction_nw_yellow
                LocationType.RTK_DEFAULT, LocationType.GPS -> R.mipmap.ic_direction_nw_purple
                else -> R.mipmap.ic_direction_nw_blue
            }
        }

        //robot direction
        val directionRes = when (it.locationType) {
            LocationType.RTK_FIX -> R.mipmap.ic_direction_marker_green
            LocationType.RTK_FLOAT -> R.mipmap.ic_direction_marker_yellow
            LocationType.RTK_DEFAULT, LocationType.GPS -> R.mipmap.ic_direction_marker_purple
            // RTK_DR has a red icon only here; in the quadrant icons above it falls to the blue
            // else branch.
            LocationType.RTK_DR -> R.mipmap.ic_direction_marker_red
            else -> R.mipmap.ic_direction_marker_blue
        }

        val markerDrawable =
            AppCompatResources.getDrawable(context, directionRes)
        marker.infoWindow = null
        marker.icon = markerDrawable
        // Only this marker turns with the azimuth; marker2 shows direction by its quadrant icon
        // instead.
        marker.rotation = -azimuth

        //pivot point
        marker.setAnchor(0.5f, 0.5f)

        // marker名称，方向点位
        val marker2 = Marker(mapView)

        // The suffix keeps the title prefix, so removeMarkerPoint's prefix match removes this
        // marker too.
        marker2.title = "${markerTitle}_robot"
        marker2.position = GeoPoint(it.latitude, it.longitude)
        val markerDrawable2 =
            AppCompatResources.getDrawable(context, directionRobot)
        marker2.infoWindow = null
        marker2.icon = markerDrawable2

        //pivot point
        marker2.setAnchor(0.5f, 0.7f)

        // Added after the rotated marker, the quadrant icon is drawn on top of it.
        mapView.overlays.add(marker)
        mapView.overlays.add(marker2)
        mapView.invalidate()
    }
}

fun removeMarkerPoint(mapView: MapView, markerTitle: String = "OSM_DIRECTION_MARKER") {
    // Matches by prefix, so any Marker whose title begins with markerTitle is removed, not only
    // exact matches.
    val listMarker = mapView.overlays.filterIsInstance<Marker>()
        .filter { it.title.startsWith(markerTitle) }
    mapView.overlays.removeAll(listMarker)
    mapView.invalidate()
}

/**
 * 处理传感器方位角
 */
fun onSensorAzimuth(azimuth: Float): Float {
    // The filter runs on every reading; the second smoothing step runs only when the filtered
    // angle differs from the last output by more than the threshold.
    val filtered = filterAngle(azimuth)

    return if (shouldUpdate(filtered)) {
        lastSentAngle = smoothRotation(filtered)
        lastSentAngle
    } else {
        lastSentAngle
    }
}

/**
 * 平滑过滤
 */
fun filterAngle(newAngle: Float, factor: Float = 0.12f): Float {
    // Shortest signed turn in -180..180, e.g. filtered 350 and new 10 give 200 % 360 - 180 = 20,
    // so the new filtered value is 350 + 20 × 0.12 = 352.4.
    val delta = (newAngle - filteredAzimuth + 540) % 360 - 180
    filteredAzimuth = (filteredAzimuth + delta * factor + 360) % 360
    return filteredAzimuth
}

/**
 * 是否值得更新
 */
fun shouldUpdate(newAngle: Float, threshold: Float = 2f): Boolean {
    // Takes the plain difference with no wrap at 0/360, e.g. 10.5 against 8 gives 2.5, above 2, so
    // an update happens.
    return Math.abs(newAngle - lastSentAngle) > threshold
}

/**
 * 平滑插值
 */
fun smoothRotation(newAngle: Float, factor: Float = 0.1f): Float {
    // Same wrap-aware step as filterAngle with factor 0.1, e.g. smoothAngle 0 and input 20 give 2.
    val delta = (newAngle - smoothAngle + 540) % 360 - 180
    smoothAngle = (smoothAngle + delta * factor + 360) % 360
    return smoothAngle
}
