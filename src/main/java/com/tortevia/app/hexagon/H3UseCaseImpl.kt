package com.tortevia.app.hexagon

import com.tortevia.app.rtk.mode.LocationLatLng
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

class H3UseCaseImpl(private val h3Repository: H3Repository) : H3UseCase {
    init {
        // Runs before the flows below are initialised, so initH3 must not touch them. Every later
        // repository call made through this instance therefore comes after initH3.
        h3Repository.initH3()
    }

    /**
     * Holds a single-element outer list that wraps one boundary ring. It is empty at start and
     * after resetData.
     */
    override val hexagonPoint: MutableStateFlow<ArrayList<List<GeoPoint>>> =
        MutableStateFlow(arrayListOf())

    /**
     * Holds one entry per address in the last list passed to the list overload, in input order.
     * Each entry wraps one boundary ring.
     */
    override val hexagonPointList: MutableStateFlow<ArrayList<ArrayList<List<GeoPoint>>>> =
        MutableStateFlow(arrayListOf())

    /**
     * Keeps the default LocationLatLng() until a cell with a non-empty boundary is shown.
     */
    override val centralPoint: MutableStateFlow<LocationLatLng> =
        MutableStateFlow(LocationLatLng())

    /**
     * Returns the addresses of the cells covering the given polygon.
     *
     * @param list The LatLng points of the polygon.
     * @param resolution The resolution of the cells.
     * @return The H3 cell addresses covering the polygon.
     */
    private suspend fun polygonToCellAddresses(
        list: ArrayList<LatLng>,
        resolution: Int
    ): List<String> {
        return h3Repository.polygonToCellAddresses(list, resolution)
    }

    /**
     * Converts a cell address to LatLng coordinates.
     *
     * @param cellAddress The H3 cell address to convert.
     * @return The LatLng coordinates of the cell center.
     */
    override suspend fun addressToLatLng(cellAddress: String): LatLng {
        return h3Repository.cellAddressToLatLng(cellAddress)
    }

    /**
     * Converts a cell address to a hexagon polygon and updates the central point.
     *
     * @param cellAddress The H3 cell address to convert.
     */
    override suspend fun cellAddressToLatLng(cellAddress: String) {
        val polygonPoints = h3Repository.cellToBoundary(cellAddress)
        val centerPoint = h3Repository.cellAddressToLatLng(cellAddress)
        val hexagon = arrayListOf<List<GeoPoint>>()
        val hexagonPoints = arrayListOf<GeoPoint>()

        polygonPoints.forEach { p ->
            with(p) {
                hexagonPoints.add(GeoPoint(lat, lng))
            }
        }

        // An empty boundary leaves centralPoint as it was. hexagonPoint still receives a list
        // holding one empty ring.
        if (hexagonPoints.isNotEmpty()) {
            with(centerPoint) {
                centralPoint.value = LocationLatLng(lat, lng)
            }
        }

        hexagon.add(hexagonPoints)
        // StateFlow conflates by equals, and ArrayList compares by content. Showing the same cell
        // twice in a row therefore emits only once.
        hexagonPoint.value = hexagon
    }

    /**
     * Converts a cell address to a polygon address.
     *
     * @param cellAddress The H3 cell address to convert.
     * @return A list containing the polygon address.
     */
    override suspend fun cellAddressToPolygonAddress(cellAddress: String): List<String> {
        return h3Repository.cellAddressToPolygonAddress(cellAddress)
    }

    /**
     * Converts a cell address to a list of LatLng points representing the boundary of the cell.
     *
     * @param cellAddress The H3 cell address to convert.
     * @return A list of LatLng points representing the boundary of the cell.
     */
    override suspend fun cellToBoundary(cellAddress: String): List<LatLng> {
        return h3Repository.cellToBoundary(cellAddress)
    }

    /**
     * Converts latitude and longitude coordinates to a cell address.
     *
     * @param lat The latitude of the point.
     * @param lng The longitude of the point.
     * @param resolution The resolution of the hexagon.
     * @return The H3 cell address for the given coordinates and resolution.
     */
    override suspend fun latLngToCellAddress(lat: Double, lng: Double, resolution: Int): String {
        return h3Repository.latLngToCellAddress(lat, lng, resolution)
    }

    /**
     * Clears the single hexagon points and resets the central point.
     */
    override suspend fun resetData() {
        // hexagonPointList is not cleared here.
        hexagonPoint.value = arrayListOf()
        centralPoint.value = LocationLatLng()
    }

    /**
     * Converts a list of LatLng points to a list of hexagons.
     *
     * @param list The list of LatLng points to convert.
     * @param resolution The resolution of the hexagons.
     * @return A list of hexagons representing the input points.
     */
    override suspend fun toOsmHexagon(list: ArrayList<LatLng>, resolution: Int): ArrayList<List<GeoPoint>> {
        // Reads and writes no flow. The result has one ring per covering cell, in the order the
        // repository returns the addresses.
        val hx = arrayListOf<List<GeoPoint>>()
        for (address in polygonToCellAddresses(list, resolution)) {
            val hexagonPoints = arrayListOf<GeoPoint>()
            for (p in cellToBoundary(address)) {
                with(p) {
                    hexagonPoints.add(GeoPoint(lat, lng))
                }
            }
            hx.add(hexagonPoints)
        }
        return hx
    }

    /**
     * Converts a list of cell addresses to a list of hexagons.
     *
     * @param cellAddressList The list of cell addresses to convert.
     */
    override fun cellAddressToLatLng(cellAddressList: List<String>) {
        // Returns before any conversion runs, and results arrive only through the flows. Each call
        // starts its own coroutine, so with overlapping calls whichever finishes last sets
        // hexagonPointList.
        GlobalScope.launch {
            val hexagons = arrayListOf<ArrayList<List<GeoPoint>>>()
            // Collectors see an empty list while the cells are being converted.
            hexagonPointList.value = ArrayList()

            cellAddressList.forEach { cellAddress ->
                val boundaryPoints = h3Repository.cellToBoundary(cellAddress)
                val centerPoint = h3Repository.cellAddressToLatLng(cellAddress)

                val hexagon = arrayListOf<List<GeoPoint>>()
                val points = arrayListOf<GeoPoint>()

                boundaryPoints.forEach { p ->
                    points.add(GeoPoint(p.lat, p.lng))
                }

                if (points.isNotEmpty()) {
                    // centralPoint ends up at the centre of the last cell in the list whose
                    // boundary is non-empty.
                    centralPoint.value = LocationLatLng(centerPoint.lat, centerPoint.lng)
                }

                hexagon.add(points)
                hexagons.add(hexagon)
            }

            // Published once, after every address has been converted.
            hexagonPointList.value = hexagons
        }
    }

}
