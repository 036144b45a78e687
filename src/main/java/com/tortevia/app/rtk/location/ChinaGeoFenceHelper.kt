/*
 * Tests whether a longitude/latitude point falls inside a border polygon that is loaded once, at
 * construction, from a raw resource, using the shared ray-casting test.
 */
package com.tortevia.app.rtk.location

import android.content.Context

class ChinaGeoFenceHelper(context: Context) {
    private val chinaMainlandPolygon: Array<DoubleArray> = loadSimplifiedPolygon(context)

    private fun loadSimplifiedPolygon(context: Context): Array<DoubleArray> {
        return loadGeoJSONFromAssets(context)
    }

    fun isInMainlandChina(longitude: Double, latitude: Double): Boolean {
        return isPointInPolygon(doubleArrayOf(longitude, latitude), chinaMainlandPolygon)
    }

}
