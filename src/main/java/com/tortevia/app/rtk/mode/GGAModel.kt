/*
 * Holds one position fix's fields as unparsed strings that default to empty, in a data class that
 * kotlinx.serialization can encode and that @Keep preserves through code shrinking.
 */
package com.tortevia.app.rtk.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only utcTime is a var, so it can be reassigned after construction; every other field stays fixed
 * once built.
 */
@Keep
@Serializable
data class GGAModel(
    var utcTime: String = "",
    val latitude: String = "",
    val latitudeHemisphere: String = "",
    val longitude: String = "",
    val longitudeHemisphere: String = "",
    val locationState: String = "",
    val useSatellite: String = "",
    val horizontalPrecision: String = "",
    val seaHeight: String = "",
    val heightUnit: String = "",
    val earthEllipsoid: String = "",
    val ellipsoidHeightUnit: String = "",
    val differencePeriod: String = "",
    val differentialBaseStation: String = "",
    val checksum: String = "",
)
