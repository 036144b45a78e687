/*
 * Draws a rounded-corner border or background by turning a Float radius into dp and passing a
 * RoundedCornerShape to Compose's border or background modifier.
 */
package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** cornerRadius is in dp. */
fun Modifier.borderWithRoundedCorners(cornerRadius: Float, strokeWidth: Dp, borderColor: Color): Modifier =
    border(strokeWidth, borderColor, RoundedCornerShape(cornerRadius.dp))

/**
 * The Float radius is read as dp here too, so 8f gives an 8.dp corner, matching the border
 * overload above.
 */
fun Modifier.backgroundRoundedCorners(cornerRadius: Float, backgroundColor: Color): Modifier =
    background(backgroundColor, RoundedCornerShape(cornerRadius.dp))
