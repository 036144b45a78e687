/*
 * Shows a small osmdroid map in a NotesSheet where the player taps the hexagon a note will be
 * hidden in. The view model drives the map through flows: the hexagon outlines are redrawn when
 * notesHexagonPoints changes, and the marker moves when notesPointLatLng changes. Map input goes
 * the other way: a tap sends its coordinate to setNotesHexagon, and the first layout and every
 * scroll or zoom send the visible area through handleMapViewItems. Done captures the map with
 * notesMapSnapshot before clearing the open flag, because clearing the flag removes the view.
 */
package com.tortevia.app.modules.map.notes

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.modules.map.OpenStreetMapViewModel
import com.tortevia.app.modules.map.osm.MESSAGE_INIT_MAP_ZOOM
import com.tortevia.app.modules.map.osm.MESSAGE_MAX_MAP_ZOOM
import com.tortevia.app.modules.map.osm.MESSAGE_MIN_MAP_ZOOM
import com.tortevia.app.modules.map.osm.drawHexagon
import com.tortevia.app.modules.map.osm.getPolygonInfo
import com.tortevia.app.modules.map.osm.initOnce
import com.tortevia.app.modules.map.osm.updateMarker
import com.tortevia.app.modules.map.rememberMapViewLifecycle
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay

/**
 * Draws the small map into a bitmap: the snapshot sent with the note (saved by FileManageUseCase,
 * its file name is the note's shareImageID).
 */
fun notesMapSnapshot(mapView: MapView): Bitmap? {
    // Before the view's first layout its width or height is 0. createBitmap rejects a zero size,
    // so null is returned instead and callers must accept that.
    if (mapView.width <= 0 || mapView.height <= 0) return null
    // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 840 view takes about 3.6 MB.
    val bitmap = Bitmap.createBitmap(mapView.width, mapView.height, Bitmap.Config.ARGB_8888)
    // Draws what the view currently shows (the tiles loaded so far plus overlays such as the
    // hexagons and the marker) onto the bitmap's canvas.
    mapView.draw(Canvas(bitmap))
    return bitmap
}

/**
 * The resolution-6 cells of the small map's visible area, sent once it has its size and after
 * each scroll or zoom.
 */
fun handleMapViewItems(mapView: MapView, messageViewModelal: MessageViewModelal) {
    // getPolygonInfo turns the current bounding box into the points handed to the callback. The
    // current zoom goes in as the first argument, the parameter named radius.
    getPolygonInfo(mapView.boundingBox) { fourPoints ->
        messageViewModelal.toNotesHexagonCoord(mapView.zoomLevelDouble, fourPoints)
    }
}

/**
 * 选择六边形: a small map at zoom 11 to 12 around the player; a tap picks the resolution-6 cell the
 * note is hidden in, and confirming keeps the map's snapshot for the note.
 */
@Composable
fun NotesMapScreen(messageViewModelal: MessageViewModelal, openStreetMapViewModel: OpenStreetMapViewModel) {
    // Below this gate nothing is composed while the flag is false, including the map's effects and
    // listeners.
    val show by messageViewModelal.notesHexSelectStatus.collectAsState()
    if (!show) return
    val context = LocalContext.current
    val mapView = rememberMapViewLifecycle(context = context)
    val notesHexagonPoints by messageViewModelal.notesHexagonPoints.collectAsState()
    val notesPointLatLng by messageViewModelal.notesPointLatLng.collectAsState()
    val notesHexagon by messageViewModelal.notesHexagon.collectAsState()

    // Keyed on the points value, so the outlines are redrawn only when the view model publishes a
    // new list.
    LaunchedEffect(notesHexagonPoints) {
        drawHexagon(context, mapView, notesHexagonPoints)
    }
    // A null point leaves the map as it is. Otherwise updateMarker replaces the previous marker
    // and also recentres the map on the point.
    LaunchedEffect(notesPointLatLng) {
        notesPointLatLng?.let { updateMarker(mapView, it.latitude, it.longitude) }
    }
    NotesSheet(stringResource(R.string.set_hex_hide), "notesMapClose", onClose = { messageViewModelal.setNotesHexSelectStatus(false) }) {
        // initOnce marks the view through its tag, so a view that already went through it keeps
        // its settings while still switching to the 11 to 12 zoom band.
        AndroidView(factory = {
            mapView.initOnce(MESSAGE_INIT_MAP_ZOOM, MESSAGE_MIN_MAP_ZOOM, MESSAGE_MAX_MAP_ZOOM)
            val location = notesPointLatLng ?: openStreetMapViewModel.deviceLocationPoint.value ?: openStreetMapViewModel.phoneLocationPoint.value
            location?.let { mapView.controller.setCenter(GeoPoint(it.latitude, it.longitude)) }
            mapView.overlays.add(MapEventsOverlay(object : MapEventsReceiver {
                // Returning true consumes the tap, so overlays beneath this one do not receive it.
                override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
                    messageViewModelal.setNotesHexagon(p.latitude, p.longitude)
                    return true
                }

                // Long presses are not handled and are left for other overlays.
                override fun longPressHelper(p: GeoPoint): Boolean = false
            }))
            mapView.addOnFirstLayoutListener { _, _, _, _, _ -> handleMapViewItems(mapView, messageViewModelal) }
            mapView.addMapListener(object : org.osmdroid.events.MapListener {
                // Returning false lets any other listeners on the map see the same scroll.
                override fun onScroll(event: org.osmdroid.events.ScrollEvent?): Boolean {
                    handleMapViewItems(mapView, messageViewModelal); return false
                }

                // Each zoom step sends the visible area again, so the cell list follows the new
                // extent.
                override fun onZoom(event: org.osmdroid.events.ZoomEvent?): Boolean {
                    handleMapViewItems(mapView, messageViewModelal); return false
                }
            })
            mapView
        }, modifier = Modifier.fillMaxWidth().height(320.dp).padding(vertical = 16.dp))
        // Done stays disabled until notesHexagon holds a non-empty cell, that is until a tap has
        // picked one.
        GeoPulseLiteButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.done), enabled = notesHexagon.isNotEmpty()) {
            // The snapshot is taken while the view is still laid out; closing first would remove
            // it from the screen. The stored value is null if the view had no size.
            messageViewModelal.setNotesHexSelectMapBitmap(notesMapSnapshot(mapView))
            messageViewModelal.setNotesHexSelectStatus(false)
        }
    }
}
