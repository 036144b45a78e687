/*
 * Draws one line of text with an outline. The text is measured with an Android Paint, a Canvas is
 * sized to that measurement, and the text is drawn twice on the native canvas: first stroked in
 * strokeColor, then filled in color.
 */
package com.tortevia.app.base.ui

import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun GeoPulseLiteStrokedText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 48.sp,
    strokeWidth: Float = 10f,
    color: Color = Color.White,
    strokeColor: Color = Color.Black,
) {
    val density = LocalDensity.current
    // Android Paint works in pixels, so the sp size is converted with the current density.
    val fontSizePx = with(density) { fontSize.toPx() }

    // Remembered with no keys, so this Paint keeps the text size of the first composition; each
    // draw switches its style and color.
    val paint = remember {
        android.graphics.Paint().apply {
            isAntiAlias = true
            textSize = fontSizePx
            textAlign = android.graphics.Paint.Align.LEFT
            typeface = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        }
    }

    // Width is the advance of the whole string, and height runs from ascent to descent, so ascent
    // -45 and descent 12 give 57 px; both are recomputed only when text changes.
    val (width, height) = remember(text) {
        val bounds = paint.fontMetrics
        val textWidth = paint.measureText(text)
        val textHeight = bounds.descent - bounds.ascent
        Pair(textWidth, textHeight)
    }

    Canvas(
        modifier = modifier
            .width(with(density) { width.toDp() })
            .height(with(density) { height.toDp() })
    ) {
        // The baseline sits descent above the bottom, which equals -ascent: 57 - 12 = 45.
        val bottomY = height - paint.fontMetrics.descent

        // Описание обводки
        paint.style = android.graphics.Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor.toArgb()
        drawContext.canvas.nativeCanvas.drawText(text, 0f, bottomY, paint)

        // Заливка текста
        paint.style = android.graphics.Paint.Style.FILL
        paint.color = color.toArgb()
        // The fill is drawn at the same origin after the stroke and hides its inner half, so only
        // the outer half shows as the outline.
        drawContext.canvas.nativeCanvas.drawText(text, 0f, bottomY, paint)
    }
}
