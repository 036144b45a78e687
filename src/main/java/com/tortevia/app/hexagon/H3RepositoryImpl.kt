/*
 * Wraps an H3 grid instance to convert coordinates to hexagon cells and back. initH3 must run
 * first, because it loads the native library and sets a success flag. Every other method checks
 * that flag. If setup failed or never ran, each returns a zero, empty or origin placeholder and
 * never touches the uninitialized field.
 */
package com.tortevia.app.hexagon

import com.tortevia.app.utils.LogUtils
import com.uber.h3core.H3Core
import com.uber.h3core.util.LatLng

class H3RepositoryImpl : H3Repository {
    private lateinit var h3Code: H3Core
    private var initH3Success = false //H3初始化是否成功
    /**
     * Only latLngToCell uses this value, because the other conversions take their resolution as an
     * argument and setResolution does not affect them.
     */
    private var resolution = 10

    override fun initH3() {
        runCatching {
            h3Code = H3Core.newSystemInstance()
        }.onSuccess {
            initH3Success = true
            LogUtils.e("h3 init success")
        }.onFailure {
            initH3Success = false
            LogUtils.e("h3 init fail ${it.message}")
        }
    }

    override fun setResolution(resolution: Int) {
        this.resolution = resolution
    }

    override suspend fun latLngToCell(lat: Double, lng: Double): Long {
        return if (initH3Success) {
            h3Code.latLngToCell(lat, lng, resolution)
        } else {
            0L
        }
    }

    override suspend fun latLngToCellAddress(
        lat: Double,
        lng: Double,
        resolution: Int
    ): String {
        return if (initH3Success) {
            h3Code.latLngToCellAddress(lat, lng, resolution)
        } else {
            ""
        }
    }

    override suspend fun polygonToCellAddresses(
        latLngs: ArrayList<LatLng>, resolution: Int
    ): List<String> {
        return if (initH3Success) {
            // The null argument passes no holes, so the whole polygon is filled.
            h3Code.polygonToCellAddresses(latLngs, null, resolution)
        } else {
            ArrayList()
        }
    }

    override suspend fun cellToBoundary(cellAddress: String): List<LatLng> {
        return if (initH3Success) {
            h3Code.cellToBoundary(cellAddress)
        } else {
            ArrayList()
        }
    }

    override suspend fun cellAddressToPolygonAddress(cellAddress: String): List<String> {
        return if (initH3Success) {
            // A k of 1 returns the cell plus its ring of neighbours, which is seven cells around a
            // hexagon.
            h3Code.gridDisk(cellAddress, 1)
        } else {
            emptyList()
        }
    }

    override suspend fun cellAddressToLatLng(cellAddress: String): LatLng {
        return if (initH3Success) {
            h3Code.cellToLatLng(cellAddress)
        } else {
            LatLng(0.0, 0.0)
        }
    }
}
