/*
 * Draws a spinning loading ring by rotating a Material circular indicator that is frozen at half
 * progress. An infinite transition feeds a linearly growing angle into a rotate modifier, so the
 * whole indicator turns at a constant speed. Its black half arc sits on top of a sweep-gradient
 * border that fades from transparent to white.
 */
package com.tortevia.app.base.widgets

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape

/**
 * By default the colors are eleven evenly spaced steps of white, from alpha 0 up to opaque, so the
 * border fades in once around the circle.
 */
@Composable
fun LoadingAnimation(
    size: Dp = 108.dp,
    strokeWidth: Dp = 12.dp,
    colors: List<Color> = listOf(
        Color.White.copy(alpha = 0F),
        Color.White.copy(alpha = 0.1F),
        Color.White.copy(alpha = 0.2F),
        Color.White.copy(alpha = 0.3F),
        Color.White.copy(alpha = 0.4F),
        Color.White.copy(alpha = 0.5F),
        Color.White.copy(alpha = 0.6F),
        Color.White.copy(alpha = 0.7F),
        Color.White.copy(alpha = 0.8F),
        Color.White.copy(alpha = 0.9F),
        Color.White
    ),
    duration: Int = 720
) {
    val infiniteTransition = rememberInfiniteTransition(label = "loading transition")
    // The angle runs 0 to 360 over duration ms, so the default 720 gives 0.5 degrees per ms.
    // Linear easing keeps that speed even, and 360 and 0 face the same way, so each repeat starts
    // without a visible jump.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            tween(duration, easing = LinearEasing)
        ), label = "loading animation"
    )
    // Because rotate comes before border in the chain, the gradient ring turns together with the
    // black half arc.
    CircularProgressIndicator(
        progress = { 0.5F },
        modifier = Modifier
            .size(size).rotate(angle)
            .border(strokeWidth, Brush.sweepGradient(colors), CircleShape),
        color = Color.Black,
        strokeWidth = strokeWidth
    )
}
