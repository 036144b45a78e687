/*
 * Two Modifier extensions that draw a border or a background filled in a RoundedCornerShape of the
 * given radius, each returning the chained Modifier.
 */
package extensions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The parameter order is radius, then colour, then border width, unlike the Float overload in
 * modifiers.
 */
fun Modifier.borderWithRoundedCorners(radius: Dp, borderColor: Color, borderSize: Dp): Modifier =
    border(borderSize, borderColor, RoundedCornerShape(radius))

fun Modifier.backgroundRoundedCorners(radius: Dp, backgroundColor: Color): Modifier =
    background(backgroundColor, RoundedCornerShape(radius))
