/*
 * Builds one hexagon overlay for an osmdroid map and keys it by a fixed title, so repeated calls
 * replace it instead of stacking copies. drawHexagon fills a HexagonOverlay with the hexagon
 * outlines, the current cell and, when any of them matches a drawn hexagon, the gift cells. It
 * then either swaps the overlay in through updateHexagonInfo or appends it. An empty hexagon list
 * removes the overlay instead. getPolygonInfo turns a bounding box into corner coordinates as H3
 * LatLng values.
 */
package com.tortevia.app.modules.map.osm

import android.content.Context
import com.tortevia.app.R
import com.tortevia.app.modules.map.widget.HexagonOverlay
import com.uber.h3core.util.LatLng
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

fun drawHexagon(context: Context , mapView: MapView, hexagonPoints: ArrayList<List<GeoPoint>>, currentHexagonPoints: ArrayList<GeoPoint> = arrayListOf() ,giftBoxHexagonPoints: ArrayList<List<GeoPoint>> = arrayListOf(), giftPoint: List<GeoPoint>? = arrayListOf()) {
    // With nothing to show, every HexagonOverlay carrying the layer title is removed and no new
    // overlay is built.
    if (hexagonPoints.isEmpty()){
        removeHexagonByTitle(mapView)
        return
    }
    val hexagonOverlay = HexagonOverlay()
    if (hexagonPoints.isNotEmpty()) {
        hexagonOverlay.hexagonPointList = hexagonPoints
        hexagonOverlay.currentPoints = currentHexagonPoints
        hexagonOverlay.outlinePaint.color = context.getColor(R.color.color_6606A800)
        hexagonOverlay.outlineBorderPaint.color = context.getColor(R.color.color_6606A800)
        hexagonOverlay.giftLinePaint.color = context.getColor(R.color.transparent)
        hexagonOverlay.currentFillLinePaint.color = context.getColor(R.color.color_C7212D)
        // Paint alpha runs from 0 to 255, so 102 leaves the current cell's fill about 40% opaque.
        hexagonOverlay.currentFillLinePaint.alpha = 102
        // updateHexagonInfo and removeHexagonByTitle both match on this title.
        hexagonOverlay.title =  "osm_hexagon_layer"
    }
    val giftPointCombine = arrayListOf<List<GeoPoint>>()
    giftPointCombine.addAll(giftBoxHexagonPoints)
    // The single gift cell is moved to the end of the combined list; if contains finds an equal
    // list, it is removed first so it appears once. A null giftPoint leaves only the box cells.
    giftPoint?.let { item->
        if (giftPointCombine.contains(item)) {
            giftPointCombine.remove(item)
        }
        giftPointCombine.add(item)
    }

    // Gift cells and paints are set only when at least one gift cell matches a drawn hexagon.
    if (giftPointCombine.isNotEmpty() && containsAnyGeoPointList(hexagonPoints, giftPointCombine)) {
        hexagonOverlay.giftPoints = giftPointCombine
        hexagonOverlay.giftFillLinePaint.color = context.getColor(R.color.color_331CA317)
        hexagonOverlay.giftOutLinePaint.color = context.getColor(R.color.gps_inside)
        hexagonOverlay.giftOutLineBorderPaint.color = context.getColor(R.color.gps_inside)
    }
    // Appends only when no overlay with the title exists; otherwise it was already replaced in
    // place and keeps its position in the drawing order.
    if (updateHexagonInfo(mapView,hexagonOverlay)) {
        mapView.overlays.add(hexagonOverlay)
    }
    mapView.invalidate()
}

fun containsAnyGeoPointList(
    listA: ArrayList<List<GeoPoint>>,
    listB: ArrayList<List<GeoPoint>>
): Boolean {
    // Cells are compared as point sets, so vertex order is ignored: a hexagon listed from a
    // different starting corner still matches.
    val setA = listA.map { it.toSet() }.toSet()
    return listB.any { it.toSet() in setA }
}


/**
 * Corners are added as NW, SW, SE, NE, tracing the box edge as one loop; the list goes to success
 * synchronously rather than being returned.
 */
fun getPolygonInfo(boundingBox: BoundingBox , success: (pointList: ArrayList<LatLng>) -> Unit) {
    val pointA = LatLng(boundingBox.latNorth,boundingBox.lonWest)
    val pointB = LatLng(boundingBox.latNorth,boundingBox.lonEast)
    val pointC = LatLng(boundingBox.latSouth,boundingBox.lonWest)
    val pointD = LatLng(boundingBox.latSouth,boundingBox.lonEast)
    val pointsList = ArrayList<LatLng>()
    pointsList.add(pointA)
    pointsList.add(pointC)
    pointsList.add(pointD)
    pointsList.add(pointB)
    success(pointsList)
}


private fun removeHexagonByTitle(mapView: MapView, title: String = "osm_hexagon_layer") {
    val manager = mapView.overlayManager
    val overlaysToRemove = mutableListOf<Overlay>()

    // Matches are collected first and removed afterwards, so the overlay list is not changed while
    // it is being iterated.
    for (overlay in manager.overlays()) {
        if (overlay is HexagonOverlay && overlay.title == title) {
            overlaysToRemove.add(overlay)
        }
    }
    manager.overlays().removeAll(overlaysToRemove)
    mapView.invalidate()
}

// Replaces an overlay with the same title; returns true when none was found
private fun updateHexagonInfo(mapView: MapView, hexagonOverlay: HexagonOverlay): Boolean {
    // If several overlays share the title, the index of the last one wins and only that one is
    // replaced.
    var existingPolyline: Int = -1
    for (overlay in mapView.overlays) {
        if (overlay is HexagonOverlay && overlay.title == hexagonOverlay.title) {
            existingPolyline = mapView.overlays.indexOf(overlay)
        }
    }
    if (existingPolyline != -1) {
        mapView.overlays[existingPolyline] = hexagonOverlay
        mapView.invalidate()
    }
    return existingPolyline == -1
}
