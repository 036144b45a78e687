package com.tortevia.app.modules.map.osm

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import com.tortevia.app.R
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * Sets the tile source, multi-touch and the zoom band once, for a map view that is reused across
 * recompositions.
 */
fun MapView.initOnce(initZoom: Double = INIT_MAP_ZOOM, minZoom: Double = MIN_MAP_ZOOM, maxZoom: Double = MAX_MAP_ZOOM) {
    if (tag == "initialized") return
    tag = "initialized"
    setTileSource(TileSourceFactory.MAPNIK)
    setMultiTouchControls(true)
    minZoomLevel = minZoom
    maxZoomLevel = maxZoom
    controller.setZoom(initZoom)
}

/**
 * Moves the map to (lat, lng) and puts a single clue-location marker there, replacing the last one.
 */
fun updateMarker(mapView: MapView, lat: Double, lng: Double, markerTitle: String = OSM_CLUES_MARKER_LOCATION) {
    val geoPoint = GeoPoint(lat, lng)
    mapView.overlays.removeAll(mapView.overlays.filterIsInstance<Marker>().filter { it.title == markerTitle })
    val marker = Marker(mapView)
    marker.title = markerTitle
    marker.position = geoPoint
    marker.infoWindow = null
    marker.icon = AppCompatResources.getDrawable(mapView.context, R.drawable.ic_activity_marker)
    marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
    mapView.overlays.add(marker)
    mapView.controller.setCenter(geoPoint)
    mapView.invalidate()
}

/**
 * One gift box marker at the centre of each gift pack hexagon; tapping one hands its gift packs and
 * point to onClick. Markers from the last call are removed first.
 */
fun drawGiftPackMarker(
    context: Context,
    mapView: MapView,
    giftBoxCenterPoints: List<GiftPackInfoByHexagon>,
    onClick: (GiftPackInfoByHexagon, GeoPoint) -> Unit
) {
    mapView.overlays.removeAll(mapView.overlays.filterIsInstance<Marker>().filter { it.title == OSM_GIFT_BOX_MARKER })
    giftBoxCenterPoints.forEach { giftPack ->
        val point = GeoPoint(giftPack.latitude, giftPack.longitude)
        val marker = Marker(mapView)
        marker.title = OSM_GIFT_BOX_MARKER
        marker.position = point
        marker.infoWindow = null
        marker.icon = AppCompatResources.getDrawable(context, R.drawable.ic_map_gift_box)
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
        marker.setOnMarkerClickListener { _, _ ->
            onClick(giftPack, point)
            true
        }
        mapView.overlays.add(marker)
    }
    mapView.invalidate()
}
