package com.tortevia.app.hexagon

import com.uber.h3core.util.LatLng

/**
 * Suspend members must be called from a coroutine.
 */
interface H3Repository {
    fun initH3()

    /**
     * res is an H3 resolution, 0 to 15.
     */
    suspend fun latLngToCellAddress(lat: Double, lng: Double, res: Int): String
    suspend fun cellAddressToLatLng(addressHex: String): LatLng
    suspend fun latLngToCell(lat: Double, lng: Double): Long
    suspend fun cellToBoundary(addressHex: String): List<LatLng>
    fun setResolution(res: Int)
    suspend fun polygonToCellAddresses(boundaryPoints: ArrayList<LatLng>, res: Int): List<String>
    suspend fun cellAddressToPolygonAddress(cellAddress: String): List<String>
}
