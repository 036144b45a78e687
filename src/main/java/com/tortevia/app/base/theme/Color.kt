/*
 * Defines the app palette as top-level Compose Color constants, most named after their own hex
 * value, and a second block of lower-case aliases. Each alias is initialised from its capitalised
 * constant. Changing a value in the first block therefore changes both names. Screens can import
 * either form.
 */
package com.tortevia.app.base.theme

import androidx.compose.ui.graphics.Color

// Compose's Color(long) reads the low 32 bits as ARGB, alpha in the top byte: every literal needs the FF
// alpha byte, or the colour is transparent.

val Black = Color(0xFF000000)
val ThemeRed = Color(0xFFC7212D)
/**
 * Green and Color1CA317 hold the same value but are separate constants, so editing one leaves the
 * other unchanged.
 */
val Green = Color(0xFF1CA317)
val Blue = Color(0xFF0588FF)
val Color81FF98 = Color(0xFF81FF98)
val ColorFFC700 = Color(0xFFFFC700)
val ColorFDC118 = Color(0xFFFDC118)
val LightGrey = Color(0xFFD9D9D9)
val PurpleFF = Color(0xFF9E00FF)
val Color99c3f1 = Color(0xFF99C3F1)
val Color273141 = Color(0xFF273141)
val Color1C1D24 = Color(0xFF1C1D24)
val Color4D283F = Color(0xFF4D283F)
val Color232D3E = Color(0xFF232D3E)
val Color168212 = Color(0xFF168212)
val Color1CA317 = Color(0xFF1CA317)
val Color11620E = Color(0xFF11620E)
val Color0E4E0B = Color(0xFF0E4E0B)
val ColorF1CF7A = Color(0xFFF1CF7A)
val ColorFDF5DD = Color(0xFFFDF5DD)
val Color003A66 = Color(0xFF003A66)
val Color0E510B = Color(0xFF0E510B)
val Color979797 = Color(0xFF979797)
val Color372B3E = Color(0xFF372B3E)
val Color453557 = Color(0xFF453557)
val Color002E52 = Color(0xFF002E52)
val Color1D2431 = Color(0xFF1D2431)
val Color004E88 = Color(0xFF004E88)
val Color0061AA = Color(0xFF0061AA)
val Color2F252B = Color(0xFF2F252B)
val Color372A34 = Color(0xFF372A34)
val Color171B27 = Color(0xFF171B27)
val Color2B3646 = Color(0xFF2B3646)
val Color1E3355 = Color(0xFF1E3355)
val Color0091FF = Color(0xFF0091FF)
val ColorFF8D28 = Color(0xFFFF8D28)
val Color2DDA25 = Color(0xFF2DDA25)
/**
 * Some constants have no lower-case alias below and can only be used under their capitalised
 * names: Black, Blue, ColorFFC700, ColorFDC118, LightGrey, PurpleFF, Color0E510B, Color979797,
 * Color2F252B, Color2DDA25 and Color305288.
 */
val Color305288 = Color(0xFF305288)

// The same colours under the lower-case names the screens import (JvmName keeps the getters apart).
@get:JvmName("themeRed") val themeRed = ThemeRed
/**
 * Without the JvmName, a pair such as green and Green would both compile to a getter named
 * getGreen and clash on the JVM. Any alias added here needs its own JvmName for the same reason.
 */
@get:JvmName("green") val green = Green
@get:JvmName("color81FF98") val color81FF98 = Color81FF98
@get:JvmName("color99c3f1") val color99c3f1 = Color99c3f1
@get:JvmName("color273141") val color273141 = Color273141
@get:JvmName("color1C1D24") val color1C1D24 = Color1C1D24
@get:JvmName("color4D283F") val color4D283F = Color4D283F
@get:JvmName("color232D3E") val color232D3E = Color232D3E
@get:JvmName("color168212") val color168212 = Color168212
@get:JvmName("color1CA317") val color1CA317 = Color1CA317
@get:JvmName("color11620E") val color11620E = Color11620E
@get:JvmName("color0E4E0B") val color0E4E0B = Color0E4E0B
@get:JvmName("colorF1CF7A") val colorF1CF7A = ColorF1CF7A
@get:JvmName("colorFDF5DD") val colorFDF5DD = ColorFDF5DD
@get:JvmName("color003A66") val color003A66 = Color003A66
@get:JvmName("color372B3E") val color372B3E = Color372B3E
@get:JvmName("color453557") val color453557 = Color453557
@get:JvmName("color002E52") val color002E52 = Color002E52
@get:JvmName("color1D2431") val color1D2431 = Color1D2431
@get:JvmName("color004E88") val color004E88 = Color004E88
@get:JvmName("color0061AA") val color0061AA = Color0061AA
@get:JvmName("color372A34") val color372A34 = Color372A34
@get:JvmName("color171B27") val color171B27 = Color171B27
@get:JvmName("color2B3646") val color2B3646 = Color2B3646
@get:JvmName("color1E3355") val color1E3355 = Color1E3355
@get:JvmName("color0091FF") val color0091FF = Color0091FF
@get:JvmName("colorFF8D28") val colorFF8D28 = ColorFF8D28
