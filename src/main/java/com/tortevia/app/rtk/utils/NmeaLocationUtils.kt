/*
 * Turns NMEA degree-minute latitude and longitude strings into a LocationInfo holding decimal
 * degrees and degree-minute-second display text. parseGGADMS splits each coordinate into whole
 * degrees, whole minutes and seconds, then recombines them as decimal degrees. It applies a
 * negative sign from the unit strings and formats each DMS string with seconds at two decimals.
 */
package com.tortevia.app.rtk.utils

import com.tortevia.app.rtk.mode.LocationInfo

object NmeaLocationUtils {

    // 转换 NMEA 的分为度分格式到度分秒
    private fun convertNMEADecimalToDMS(nmeaCoord: String, isLongitude: Boolean = false): Pair<Int, Pair<Double, Double>> {
        // Empty input maps to zero degrees, minutes and seconds instead of failing.
        if (nmeaCoord.isEmpty()) return Pair(0, Pair(0.0, 0.0))

        // Longitude carries three degree digits (dddmm.mmmm) and latitude two (ddmm.mmmm);
        // everything after them is minutes.
        val degreesLength = if (isLongitude) 3 else 2
        val degrees = nmeaCoord.substring(0, degreesLength).toIntOrNull() ?: 0
        val minutes = nmeaCoord.substring(degreesLength).toDoubleOrNull() ?: 0.0

        // 将分钟转换成秒
        val fractionalMinutes = minutes.toInt().toDouble()
        // Example: "3015.5" gives degrees 30, minutes 15.5, whole minutes 15.0 and seconds 30.0.
        val seconds = (minutes - fractionalMinutes) * 60.0

        return Pair(degrees, Pair(fractionalMinutes, seconds))
    }

    // 转换度分秒到十进制度数
    private fun dmsToDecimal(degrees: Int, minutes: Double, seconds: Double): Double {
        // With 30, 15.0 and 30.0 this yields 30 + 0.25 + 0.00833 ≈ 30.2583.
        return degrees + (minutes / 60.0) + (seconds / 3600.0)
    }

    private fun keep2decimal(value: Double): String = "%.2f".format(value)

    // 经纬度转换的主要函数
    fun parseGGADMS(latitudeDM: String, latitudeUnit: String, longitudeDM: String, longitudeUnit: String): LocationInfo {
        val (latDegrees, latMinutesSeconds) = convertNMEADecimalToDMS(latitudeDM)
        val (longDegrees, longMinutesSeconds) = convertNMEADecimalToDMS(longitudeDM, true)
        val (latMinutes, latSeconds) = latMinutesSeconds
        val (longMinutes, longSeconds) = longMinutesSeconds

        var latitude = dmsToDecimal(latDegrees, latMinutes, latSeconds)
        var longitude = dmsToDecimal(longDegrees, longMinutes, longSeconds)

        // 如果是南半球或西半球，则取负值
        if (longitudeUnit == "S" || longitudeUnit == "W") longitude = -longitude
        if (latitudeUnit == "S" || latitudeUnit == "W") latitude = -latitude

        val longitudeString = "${longDegrees}°${longMinutes}′${keep2decimal(longSeconds)}\"${longitudeUnit}"
        val latitudeString = "${latDegrees}°${latMinutes}′${keep2decimal(latSeconds)}\"${latitudeUnit}"
        return LocationInfo(
            latitude,
            longitude,
            latitudeDMS = latitudeString,
            longitudeDMS = longitudeString
        )
    }
}
