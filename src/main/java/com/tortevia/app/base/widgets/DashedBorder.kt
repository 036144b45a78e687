/*
 * Draws a 1 dp tall, full-width dashed line on a Canvas in the given colour, by default white at
 * 20% alpha.
 */
package com.tortevia.app.base.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp

/**
 * A full-width dashed line, used as a divider between list entries.
 */
@Composable
fun DashedBorder(modifier: Modifier = Modifier, color: Color = Color.White.copy(alpha = 0.2f)) {
    Canvas(modifier = modifier.fillMaxWidth().height(1.dp)) {
        // The stroke width equals the canvas height and the line runs through its vertical middle,
        // so the stroke exactly fills the 1 dp canvas. The dash pattern is 4 dp drawn then 4 dp
        // gap, converted to pixels for the current density.
        drawLine(
            color = color,
            start = Offset(0f, size.height / 2),
            end = Offset(size.width, size.height / 2),
            strokeWidth = size.height,
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx()))
        )
    }
}
