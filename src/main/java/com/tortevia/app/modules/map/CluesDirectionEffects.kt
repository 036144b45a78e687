/*
 * Collects the clue location from the view model, and each new value restarts the effect. Every
 * run first removes all overlays titled as clue hexagon or clue marker, so an old clue never stays
 * on the map next to a new one. A set location is turned into its H3 cell through the view model's
 * h3UseCase, and the cell's boundary becomes a titled polygon. updateMarker then receives the same
 * coordinates.
 */
package com.tortevia.app.modules.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.tortevia.app.R
import com.tortevia.app.modules.map.osm.OSM_CLUES_MARKER
import com.tortevia.app.modules.map.osm.OSM_CLUES_MARKER_LOCATION
import com.tortevia.app.modules.map.osm.updateMarker
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon

/**
 * 线索位置: while a clue's location is set (cluesLatLng), its hexagon is drawn on the map with the
 * clue marker at its centre and the map moves there; a cleared location removes both.
 */
@Composable
fun CluesDirectionEffects(mapView: MapView, openStreetMapViewModel: OpenStreetMapViewModel) {
    val context = LocalContext.current
    val cluesLatLng by openStreetMapViewModel.cluesLatLng.collectAsState()

    // Keying on cluesLatLng cancels the running effect and starts a new one whenever the location
    // changes.
    LaunchedEffect(cluesLatLng) {
        // The matching overlays are first gathered with filter into a separate list, then removed
        // together.
        mapView.overlays.removeAll(mapView.overlays.filter {
            (it is Polygon && it.title == OSM_CLUES_MARKER) || (it is Marker && it.title == OSM_CLUES_MARKER_LOCATION)
        })
        // The local copy lets the null check smart-cast the delegated state value.
        val latLng = cluesLatLng
        if (latLng == null) {
            // On a cleared location only a redraw is needed to drop the removed overlays.
            mapView.invalidate()
            return@LaunchedEffect
        }
        val h3UseCase = openStreetMapViewModel.h3UseCase
        // The coordinates map to a cell address, and that address maps to the cell's boundary
        // vertices.
        val boundary = h3UseCase.cellToBoundary(h3UseCase.latLngToCellAddress(latLng.latitude, latLng.longitude))
        val polygon = Polygon(mapView)
        polygon.title = OSM_CLUES_MARKER
        polygon.points = boundary.map { GeoPoint(it.lat, it.lng) }
        polygon.fillPaint.color = context.getColor(R.color.color_331CA317)
        polygon.outlinePaint.color = context.getColor(R.color.gps_inside)
        // With a null infoWindow, tapping the hexagon opens no info bubble.
        polygon.infoWindow = null
        mapView.overlays.add(polygon)
        updateMarker(mapView, latLng.latitude, latLng.longitude)
    }
}
