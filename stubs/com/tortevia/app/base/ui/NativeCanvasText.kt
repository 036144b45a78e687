package com.tortevia.app.base.ui

import org.jetbrains.skia.Canvas
import org.jetbrains.skia.Font
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.FontStyle
import org.jetbrains.skia.PaintMode

/**
 * Stand-in for android.graphics.Canvas.drawText(text, x, y, paint): on desktop Compose nativeCanvas
 * is a Skia canvas, so this maps the Android Paint's colour, style, stroke width, anti-aliasing,
 * text size and typeface style to Skia and draws the string there.
 */
fun Canvas.drawText(text: String, x: Float, y: Float, paint: android.graphics.Paint) {
    val skiaPaint = org.jetbrains.skia.Paint().apply {
        color = paint.color
        isAntiAlias = paint.isAntiAlias
        strokeWidth = paint.strokeWidth
        mode = when (paint.style) {
            android.graphics.Paint.Style.STROKE -> PaintMode.STROKE
            android.graphics.Paint.Style.FILL_AND_STROKE -> PaintMode.STROKE_AND_FILL
            else -> PaintMode.FILL
        }
    }
    val typeface = paint.typeface
    val style = when {
        typeface == null -> FontStyle.NORMAL
        typeface.isBold && typeface.isItalic -> FontStyle.BOLD_ITALIC
        typeface.isBold -> FontStyle.BOLD
        typeface.isItalic -> FontStyle.ITALIC
        else -> FontStyle.NORMAL
    }
    val font = Font(FontMgr.default.legacyMakeTypeface("", style), paint.textSize)
    drawString(text, x, y, font, skiaPaint)
}
