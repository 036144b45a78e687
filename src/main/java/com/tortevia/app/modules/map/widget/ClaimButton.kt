/*
 * Draws a 48 dp rounded button with a centred label, dimmed in both fill and text when disabled.
 * The loading flag drives three things: a LaunchedEffect starts or stops an Animatable pulse, the
 * draw pass reads that pulse as the alpha of a white stroke, and the click modifier turns off.
 */
package com.tortevia.app.modules.map.widget

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.base.theme.color168212
import com.tortevia.app.base.theme.color1CA317

/**
 * The green claim button of the gift box sheet. While loading, a white outline pulses around it
 * and taps do nothing.
 */
@Composable
fun ClaimButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Remembered so recomposition does not reset a running pulse; its value stays between 0 and 1
    // and becomes the stroke alpha.
    val pulse = remember { Animatable(0f) }
    // Keyed on loading, so each change cancels the running branch and starts the other.
    LaunchedEffect(loading) {
        if (loading) {
            // Runs linearly from 0 to 1 in 800 ms and back again, until cancelled; this call never
            // returns on its own.
            pulse.animateTo(1f, infiniteRepeatable(tween(800, easing = LinearEasing), RepeatMode.Reverse))
        } else {
            // Resets the pulse so the next load starts from an invisible outline.
            pulse.snapTo(0f)
        }
    }
    Box(
        modifier = modifier
            .height(48.dp)
            .background(if (enabled) color1CA317 else color168212.copy(alpha = 0.4f), RoundedCornerShape(8.dp))
            .drawWithContent {
                // Content is drawn first, so the stroke lies over the label.
                drawContent()
                if (loading) {
                    drawRoundRect(
                        color = Color.White.copy(alpha = pulse.value),
                        cornerRadius = CornerRadius(8.dp.toPx()),
                        style = Stroke(width = 2.dp.toPx())
                    )
                }
            }
            .clickable(enabled = enabled && !loading, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = if (enabled) Color.White else Color.White.copy(alpha = 0.4f), fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
