/*
 * Names for the map's layers and markers, plus two zoom bands. MarkerOperator finds the markers to
 * replace by these titles, so each title must stay distinct.
 */
package com.tortevia.app.modules.map.osm

const val OSM_PHONE_LOCATION_LAYER = "osm_phone_location_layer"
const val OSM_LOCATION_LAYER = "osm_location_layer"
const val OSM_DIRECTION_MARKER = "OSM_DIRECTION_MARKER"
const val OSM_DIRECTION_GPS_MARKER = "OSM_DIRECTION_GPS_MARKER"
const val OSM_GIFT_BOX_MARKER = "osm_gift_box_marker"
const val OSM_CLUES_MARKER = "OSM_CLUES_MARKER"
const val OSM_CLUES_MARKER_LOCATION = "OSM_CLUES_MARKER_LOCATION"
const val OSM_LINE_LAYER = "osm_line_layer"
const val OSM_LINE_BORDER_LAYER = "osm_line_border_layer"
const val OSM_HEXAGON_LAYER = "osm_hexagon_layer"

/**
 * True when this zoom lies inside the main band, ends included: 16.5 and 17.5 pass, 17.6 fails.
 */
fun Double.mapScope(): Boolean {
    return this >= MIN_MAP_ZOOM && this <= MAX_MAP_ZOOM
}

/**
 * These are initOnce's defaults. The starting zoom must stay inside the min–max band.
 */
const val INIT_MAP_ZOOM = 17.0
const val MIN_MAP_ZOOM = 16.5
const val MAX_MAP_ZOOM = 17.5

const val MESSAGE_INIT_MAP_ZOOM = 11.5
const val MESSAGE_MIN_MAP_ZOOM = 11.0
const val MESSAGE_MAX_MAP_ZOOM = 12.0
