package com.tortevia.app.modules.map.osm;

public abstract class MapConfigKt {
    public static final String OSM_PHONE_LOCATION_LAYER = "osm_phone_location_layer";
    public static final String OSM_LOCATION_LAYER = "osm_location_layer";
    public static final String OSM_DIRECTION_MARKER = "OSM_DIRECTION_MARKER";
    public static final String OSM_DIRECTION_GPS_MARKER = "OSM_DIRECTION_GPS_MARKER";
    public static final String OSM_GIFT_BOX_MARKER = "osm_gift_box_marker";
    public static final String OSM_CLUES_MARKER = "OSM_CLUES_MARKER";
    public static final String OSM_CLUES_MARKER_LOCATION = "OSM_CLUES_MARKER_LOCATION";
    public static final String OSM_LINE_LAYER = "osm_line_layer";
    public static final String OSM_LINE_BORDER_LAYER = "osm_line_border_layer";
    public static final String OSM_HEXAGON_LAYER = "osm_hexagon_layer";

    /**
     * True only when zoom lies in the closed range MIN_MAP_ZOOM to MAX_MAP_ZOOM, so 16.5 and 17.5
     * pass, 16.4 fails, and NaN always fails.
     */
    public static final boolean mapScope(double zoom) {
        return zoom >= MapConfigKt.MIN_MAP_ZOOM && zoom <= MapConfigKt.MAX_MAP_ZOOM;
    }

    /**
     * The initial zoom sits midway in the allowed band: 17.0 between 16.5 and 17.5.
     */
    public static final double INIT_MAP_ZOOM = 17.0;
    public static final double MIN_MAP_ZOOM = 16.5;
    public static final double MAX_MAP_ZOOM = 17.5;

    /**
     * The message view uses its own band, 11.0 to 12.0 with 11.5 in the middle; mapScope does not
     * check it.
     */
    public static final double MESSAGE_INIT_MAP_ZOOM = 11.5;
    public static final double MESSAGE_MIN_MAP_ZOOM = 11.0;
    public static final double MESSAGE_MAX_MAP_ZOOM = 12.0;
}
