package com.tortevia.app.hexagon

import com.tortevia.app.rtk.mode.LocationLatLng
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import org.osmdroid.util.GeoPoint

/**
 * Interface for H3 hexagon-related operations.
 */
interface H3UseCase {

    /**
     * StateFlow containing the points of the current single hexagon.
     */
    val hexagonPoint: MutableStateFlow<ArrayList<List<GeoPoint>>>

    /**
     * StateFlow containing the central point (location) of the hexagon.
     */
    val centralPoint: MutableStateFlow<LocationLatLng>

    /**
     * StateFlow containing a list of hexagons.
     * Each hexagon is represented as an ArrayList of List<GeoPoint>.
     */
    val hexagonPointList: MutableStateFlow<ArrayList<ArrayList<List<GeoPoint>>>>

    /**
     * Converts a list of LatLng points to a list of hexagons.
     *
     * @param list The list of LatLng points to convert.
     * @param resolution The resolution of the hexagons.
     * @return A list of hexagons representing the input points.
     */
    suspend fun toOsmHexagon(list: ArrayList<LatLng>, resolution: Int): ArrayList<List<GeoPoint>>

    /**
     * Converts a cell address to a list of LatLng points representing the boundary of the cell.
     *
     * @param cellAddress The H3 cell address to convert.
     * @return A list of LatLng points representing the boundary of the cell.
     */
    suspend fun cellToBoundary(cellAddress: String): List<LatLng>

    /**
     * Converts latitude and longitude coordinates to a cell address.
     *
     * @param lat The latitude of the point.
     * @param lng The longitude of the point.
     * @param resolution The resolution of the hexagon.
     * @return The H3 cell address for the given coordinates and resolution.
     */
    suspend fun latLngToCellAddress(lat: Double, lng: Double, resolution: Int): String

    /**
     * Converts a cell address to LatLng coordinates.
     *
     * @param cellAddress The H3 cell address to convert.
     * @return The LatLng coordinates of the cell center.
     */
    suspend fun addressToLatLng(cellAddress: String): LatLng

    /**
     * Converts a cell address to a polygon address.
     *
     * @param cellAddress The H3 cell address to convert.
     * @return A list containing the polygon address.
     */
    suspend fun cellAddressToPolygonAddress(cellAddress: String): List<String>

    /**
     * Converts a cell address to a hexagon polygon and updates the central point.
     *
     * @param cellAddress The H3 cell address to convert.
     */
    suspend fun cellAddressToLatLng(cellAddress: String)

    /**
     * Converts a list of cell addresses to a list of hexagons.
     *
     * @param cellAddressList The list of cell addresses to convert.
     */
    fun cellAddressToLatLng(cellAddressList: List<String>)

    /**
     * Resets the single hexagon points and the central point.
     */
    suspend fun resetData()

    /**
     * Factory object for creating instances of H3UseCase.
     */
    companion object Factory

}

/**
 * Builds an instance of H3UseCase using the provided H3Repository.
 *
 * @param h3Repository The repository for H3 operations.
 * @return An instance of H3UseCase.
 */
fun H3UseCase.Factory.build(h3Repository: H3Repository): H3UseCase {
    // Always creates a new H3UseCaseImpl, and its constructor calls initH3 on the given
    // repository. Every build therefore initialises the repository again. Each instance owns its
    // own hexagonPoint, hexagonPointList and centralPoint flows. Updates made through one instance
    // are never seen by collectors of another instance, even when both share the same repository.
    // To observe the results of calls made by others, callers must share a single instance rather
    // than build their own.
    return H3UseCaseImpl(h3Repository)
}
