/*
 * Maps a positioning-quality code string to a LocationType and, separately, to a short label, and
 * maps a LocationType to display colors. The two string mappings are independent, so a code can
 * get a label with no matching type.
 */
package com.tortevia.app.rtk.mode

import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.tortevia.app.base.theme.Blue
import com.tortevia.app.base.theme.ColorFFC700
import com.tortevia.app.base.theme.Green
import com.tortevia.app.base.theme.LightGrey
import com.tortevia.app.base.theme.PurpleFF
import com.tortevia.app.base.theme.ThemeRed

@Keep
enum class LocationType {
    @Keep
    GPS,
    @Keep
    RTK_STANDARD,   // 1-星排单点解
    @Keep
    RTK_FIX,        // 4-固定解/RTK
    @Keep
    RTK_FLOAT,      // 5-RTK浮点解
    @Keep
    RTK_DR,         // 6-DR (里程计推算) 实时的定位结果
    @Keep
    RTK_DEFAULT;
}
/**
 * Unknown or blank codes, and the codes 0, 2, 3, 7 and 8, fall to RTK_DEFAULT. GPS is never
 * returned here.
 */
fun String.toLocation(): LocationType {
    return when (this) {
        "1" -> LocationType.RTK_STANDARD
        "4" -> LocationType.RTK_FIX
        "5" -> LocationType.RTK_FLOAT
        "6" -> LocationType.RTK_DR
        else -> LocationType.RTK_DEFAULT
    }
}

/**
 * Labels do not follow the type mapping: "2" gives RTK_DEFAULT from toLocation but "DGPS" here.
 */
fun String.toLocationAbbreviation(): String {
    return when (this) {
        "0" -> "N/A"
        "1" -> "SPP"
        "2" -> "DGPS"
        "3" -> "SPP"
        "4" -> "RTK"
        "5" -> "RTK Float"
        "6" -> "DR"
        "7", "8" -> "SPP"
        else -> "N/A"
    }
}


/**
 * The when is exhaustive, so adding an enum entry forces a color choice here.
 */
@Composable
fun LocationType.toRtkTypeColor(): Color {
    return when (this) {
        LocationType.GPS -> PurpleFF
        LocationType.RTK_STANDARD,
        LocationType.RTK_DEFAULT
        -> Blue

        LocationType.RTK_FIX -> Green
        LocationType.RTK_FLOAT -> ColorFFC700
        LocationType.RTK_DR -> ThemeRed
    }
}

/**
 * Only fixed and float solutions get the highlight color.
 */
@Composable
fun LocationType.toTypeColor(): Color {
    return when (this) {
        LocationType.RTK_FIX,
        LocationType.RTK_FLOAT
        -> Green

        else -> LightGrey
    }
}
