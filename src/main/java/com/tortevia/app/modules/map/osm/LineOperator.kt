/*
 * Draws a movement track on an osmdroid map as polylines, with one pair of lines per segment
 * colored by that segment's location type. drawLine walks the segments and, for each non-empty
 * one, draws a wide border line first and a narrower colored line over it. Both lines use titles
 * that carry the segment index. drawMovementLocus builds each Polyline and passes it to
 * updatePolylineInfo, which replaces a line with the same title or lets it be appended, so a
 * redraw updates lines in place. removePolylineByTitle clears lines by title prefix.
 */
package com.tortevia.app.modules.map.osm

import android.content.Context
import android.graphics.Paint
import com.tortevia.app.R
import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.rtk.mode.LocationType
import com.tortevia.app.rtk.mode.MovementLocationPoints
import com.tortevia.app.rtk.mode.MovementLocationPointsList
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polyline

fun drawLine(context: Context ,mapView: MapView, motionLocationPonitsPath: MovementLocationPointsList) {

    val filterPointList = motionLocationPonitsPath.pointsList
    for (i in filterPointList.indices) {
        val item = filterPointList[i]
        // Empty segments are skipped, so any line drawn earlier under that index stays on the map.
        if (item.pointList.isNotEmpty()) {
            // The border goes first: new overlays are appended, so the 8-pixel line added next
            // draws over the 20-pixel border and leaves a 6-pixel rim on each side.
            drawMovementLocus(context,mapView, item, "osm_line_border_layer_$i", true)
            drawMovementLocus(context,mapView, item, "osm_line_layer_$i")
        }
    }
}

fun pointToGeoPoints(locusPointList: List<LocationInfo>): List<GeoPoint> {
    return locusPointList.map { GeoPoint(it.latitude, it.longitude) }
}



fun removePolylineByTitle(mapView: MapView, title: String) {
    val manager = mapView.overlayManager
    val overlaysToRemove = mutableListOf<Overlay>()

    for (overlay in manager.overlays()) {
        // Matching is by prefix, so passing "osm_line_layer_" clears every segment's colored line
        // but leaves the borders.
        if (overlay is Polyline && overlay.title.startsWith(title)) {
            overlaysToRemove.add(overlay)
        }
    }
    manager.overlays().removeAll(overlaysToRemove)
    mapView.invalidate()
}

/**
 * Returns a color resource id, not a color; callers resolve it with Context.getColor. RTK_STANDARD
 * and RTK_DEFAULT share a color.
 */
fun LocationType.toTypeColor(): Int {
    return when (this) {
        LocationType.GPS -> R.color.color_9E00FF
        LocationType.RTK_STANDARD -> R.color.color_0588FF
        LocationType.RTK_FIX -> R.color.gps_inside
        LocationType.RTK_FLOAT -> R.color.color_FFC700
        LocationType.RTK_DR -> R.color.color_C7212D
        LocationType.RTK_DEFAULT ->R.color.color_0588FF
    }
}

/**
 * This is the border counterpart of toTypeColor, and it pairs the types the same way, including
 * the shared RTK_STANDARD/RTK_DEFAULT entry.
 */
fun LocationType.toTypeBroderColor():Int{
    return when (this) {
        LocationType.GPS -> R.color.color_6500A3
        LocationType.RTK_STANDARD -> R.color.color_005EB9
        LocationType.RTK_FIX -> R.color.color_077200
        LocationType.RTK_FLOAT -> R.color.color_7C6000
        LocationType.RTK_DR -> R.color.color_920006
        LocationType.RTK_DEFAULT ->R.color.color_005EB9
    }
}


private fun drawMovementLocus(context: Context , mapView: MapView, locusPointList: MovementLocationPoints, title: String, isBorder: Boolean = false) {
    val polyline = Polyline()
    // With no points, only the color and title are set; style and width keep the Polyline's own
    // settings.
    if (locusPointList.pointList.isEmpty()){
        polyline.setPoints(emptyList())
    }else{
        polyline.setPoints(pointToGeoPoints(locusPointList.pointList))
        polyline.outlinePaint.style = Paint.Style.FILL_AND_STROKE
        polyline.outlinePaint.strokeCap = Paint.Cap.ROUND
        if (isBorder) {
            polyline.outlinePaint.strokeWidth = 20f
        } else {
            polyline.outlinePaint.strokeWidth = 8f
        }
    }
    if (isBorder) {
        polyline.outlinePaint.color = context.getColor(locusPointList.locationType.toTypeBroderColor())
    } else {
        polyline.outlinePaint.color = context.getColor(locusPointList.locationType.toTypeColor())
    }
    polyline.title = title
    if (updatePolylineInfo(mapView,polyline)){
        mapView.overlays.add(polyline)
        mapView.invalidate()
    }
}

// Replaces a polyline with the same title; returns true when none was found
fun updatePolylineInfo(mapView: MapView, polyline: Polyline): Boolean {
    // If several polylines share the title, only the last match is replaced.
    var existingPolyline: Int = -1
    for (overlay in mapView.overlays) {
        if (overlay is Polyline && overlay.title == polyline.title) {
            existingPolyline = mapView.overlays.indexOf(overlay)
        }
    }
    if (existingPolyline != -1) {
        mapView.overlays[existingPolyline] = polyline
        mapView.invalidate()
    }
    return existingPolyline == -1
}
