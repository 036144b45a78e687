/*
 * Reads a GeoJSON feature collection from a raw resource into one flat vertex array and tests
 * points against it with an even-odd ray-casting rule. Each ring is appended, closed, then joined
 * back to the array's first vertex, so many rings fit in one polygon. If reading or parsing
 * throws, a four-corner box is returned instead.
 */
package com.tortevia.app.rtk.location

import android.content.Context
import com.tortevia.app.R
import com.tortevia.app.utils.LogUtils
import org.json.JSONObject

/**
 * Fallback box over longitudes 73 to 135 and latitudes 18 to 53; the crossing loop closes it back
 * to the first corner.
 */
private fun getSimplifiedChinaBorder(): Array<DoubleArray> {
    return arrayOf(
        doubleArrayOf(135.0, 53.0),
        doubleArrayOf(73.0, 53.0),
        doubleArrayOf(73.0, 18.0),
        doubleArrayOf(135.0, 18.0)
    )
}

// Ray casting: counts edge crossings of a horizontal ray from the point
fun isPointInPolygon(point: DoubleArray, polygon: Array<DoubleArray>): Boolean {
    val x = point[0]
    val y = point[1]
    var inside = false

    for (i in polygon.indices) {
        // Wraps to vertex 0 for the last edge, so the polygon closes implicitly; an empty polygon
        // skips the loop and yields false.
        val j = (i + 1) % polygon.size
        val xi = polygon[i][0]
        val yi = polygon[i][1]
        val xj = polygon[j][0]
        val yj = polygon[j][1]

        // The first test keeps only edges that straddle the point's latitude, which excludes
        // horizontal edges and so avoids dividing by zero; the second checks that the crossing
        // lies east of the point. Example: edge (0,0)-(0,10) and point (-1,5) give crossing x 0,
        // and -1 < 0 counts.
        val intersect = ((yi > y) != (yj > y)) &&
                (x < (y - yi) * (xj - xi) / (yj - yi) + xi)
        if (intersect) inside = !inside
    }
    return inside
}

/**
 * Appends a ring and its closing vertex, then steps back to the list's first vertex. The edges to
 * and from that vertex are traversed both ways, so they cancel in the even-odd crossing test.
 */
private fun appendRing(pointsList: MutableList<DoubleArray>, ring: List<DoubleArray>) {
    if (ring.isEmpty()) return
    pointsList.addAll(ring)
    pointsList.add(ring[0])
    pointsList.add(pointsList[0])
}

fun loadGeoJSONFromAssets(context: Context): Array<DoubleArray> {
    val pointsList = mutableListOf<DoubleArray>()
    try {
        val inputStream = context.resources.openRawResource(R.raw.china)
        val json = inputStream.bufferedReader().use { it.readText() }

        val root = JSONObject(json)
        val features = root.getJSONArray("features")

        for (i in 0 until features.length()) {
            val feature = features.getJSONObject(i)
            val geometry = feature.getJSONObject("geometry")
            // 支持 Polygon 和 MultiPolygon
            val coordinates = geometry.getJSONArray("coordinates")

            for (j in 0 until coordinates.length()) {
                val ring = coordinates.getJSONArray(j)
                val ringPoints = mutableListOf<DoubleArray>()

                for (k in 0 until ring.length()) {
                    val item = ring.getJSONArray(k)
                    // Arrays longer than two are read as a nested ring of points; shorter
                    // non-empty ones are a single coordinate pair.
                    if (item.length() > 2) {
                        // 子 item 是坐标点列表（MultiPolygon）
                        val itemPoints = mutableListOf<DoubleArray>()
                        for (m in 0 until item.length()) {
                            val point = item.getJSONArray(m)
                            if (point.length() > 0) {
                                val lng = point.getDouble(0)
                                val lat = point.getDouble(1)
                                itemPoints.add(doubleArrayOf(lng, lat))
                            }
                        }
                        appendRing(pointsList, itemPoints)
                    } else if (item.length() > 0) {
                        // 子 item 是坐标点（Polygon）
                        val lng = item.getDouble(0)
                        val lat = item.getDouble(1)
                        ringPoints.add(doubleArrayOf(lng, lat))
                    }
                }
                appendRing(pointsList, ringPoints)
            }
        }
    } catch (e: Exception) {
        LogUtils.e("loadGeoJSONFromAssets  --> ${e.message}")
        return getSimplifiedChinaBorder()
    }
    return pointsList.toTypedArray()
}
