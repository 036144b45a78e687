/*
 * Draws a square canvas of white rays spinning without end, then stacks a description text, a
 * centred chest image and a bottom row of tappable tiles on top of it. RotatingGlow owns the
 * infinite transition and reads its angle only inside the canvas graphicsLayer block, so each
 * frame changes the layer's rotation instead of re-running the ray loop. Each entry in values
 * becomes one DigGameplayItem, and tapping that tile hands the same Int back through onItemClick.
 */
package com.tortevia.app.modules.map.widget

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tortevia.app.R
import com.tortevia.app.base.theme.color168212
import com.tortevia.app.base.theme.green

import extensions.backgroundRoundedCorners
import extensions.borderWithRoundedCorners

import kotlin.math.cos
import kotlin.math.sin

/**
 * segments sets how many rays are drawn; with zero or a negative count the loop runs no times and
 * no rays appear. radiusFraction scales half the canvas's shorter side.
 */
@Composable
fun RotatingGlow(
    values: List<Int> = listOf(1, 2, 10),
    segments: Int = 12,
    radiusFraction: Float = 0.8f,
    strokeWidth: Float = 16f,
    onItemClick: (Int) -> Unit = {}
) {
    // Linear easing from 0 to 360 over 4000 ms gives a steady 90 degrees per second, and since 360
    // and 0 are the same orientation the restart shows no jump.
    val infiniteTransition = rememberInfiniteTransition(label = "rotation")
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 4000, easing = LinearEasing)
        ),
        label = "rotationAnim"
    )

    // Children draw in declaration order, so the rays sit beneath the text, the chest and the tile
    // row.
    Box(modifier = Modifier.graphicsLayer { rotationZ = 0f })  {
        // Rays fanning out from the centre, fading towards their ends, rotated continuously
        Canvas(
            modifier = Modifier
                .align(Alignment.Center)
                .aspectRatio(1f)
                .size(234.dp, 216.dp)
                .graphicsLayer { rotationZ = rotation }
        ) {
            val center = size.center
            // A 200 px canvas with radiusFraction 0.8 gives a radius of 100 * 0.8 = 80 px.
            val radius = (size.minDimension / 2f) * radiusFraction
            // With 12 segments the step is 30 degrees, giving rays at 0, 30, and so on up to 330.
            val step = 360f / segments

            for (i in 0 until segments) {
                val angle = i * step
                val rad = Math.toRadians(angle.toDouble())
                // Angle 0 points right, and because canvas y grows downward, angle 90 points down;
                // for i = 3 with the 80 px radius, end is (center.x, center.y + 80).
                val end = Offset(center.x + radius * cos(rad).toFloat(), center.y + radius * sin(rad).toFloat())
                // The gradient runs along the ray itself, so each ray is opaque white at the hub,
                // 0.2 alpha halfway and transparent at its tip whatever its angle.
                val brush = Brush.linearGradient(
                    colors = listOf(Color.White, Color.White.copy(alpha = 0.2f), Color.White.copy(alpha = 0.0f)),
                    start = center,
                    end = end
                )
                // The round cap extends each ray by half the stroke width past both ends, 8 px
                // with the default 16f.
                drawLine(
                    brush = brush,
                    start = center,
                    end = end,
                    strokeWidth = strokeWidth,
                    cap = StrokeCap.Round
                )
            }
        }
        // The 61 dp side padding narrows the width the centred text wraps within.
        Text(
            modifier = Modifier.align(Alignment.TopCenter).padding(horizontal = 61.dp, vertical = 1.5.dp).align(Alignment.TopCenter),
            text = stringResource(R.string.treasure_digger_desc),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )
        // Sized like the canvas and centred, so the chest covers the hub the rays fan out from.
        Image(
            modifier = Modifier
                .align(Alignment.Center)
                .size(234.dp, 216.dp)
                .fillMaxWidth(),
            painter = painterResource(R.mipmap.ic_chest_digger_gift),
            contentDescription = null,
        )

        // The row's 12 dp start padding adds to each tile's own 12 dp start padding.
        Row(
            modifier = Modifier.align(Alignment.BottomCenter).padding(start = 12.dp, end = 24.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Equal weights split the row width evenly among the values; an empty list leaves the
            // row empty.
            values.forEach { value ->
                DigGameplayItem(modifier = Modifier.weight(1f), label = value.toString()) {
                    onItemClick(value)
                }
            }
        }
    }
}

/**
 * Builds one tile: a green panel with a "-label" price and token icon, overlapped at its top by a
 * gift image carrying an "xlabel" badge. The whole Box is clickable.
 */
@Composable
private fun DigGameplayItem(
    modifier: Modifier = Modifier,
    label: String = "1",
    onClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.padding(start = 12.dp).clickable(onClick = onClick),
        contentAlignment = Alignment.TopCenter
    ) {
        // The 21 dp top padding pushes the green panel down so the gift image drawn later overlaps
        // its upper edge.
        Column(
            modifier = modifier
                .aspectRatio(1f)
                .padding(top = 21.dp)
                .borderWithRoundedCorners(radius = 12.dp, borderColor = color168212, borderSize = 2.dp)
                .backgroundRoundedCorners(radius = 12.dp, backgroundColor = green),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Spacer and the strip each take weight 0.5, so the darkened strip fills the
            // bottom half of the panel.
            Spacer(modifier = Modifier.weight(0.5f))
            Row(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxWidth()
                    .background(
                        color = Color.Black.copy(alpha = 0.2f),
                        shape = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // A value of 10 shows as "-10".
                Text(
                    text = "-$label",
                    modifier = Modifier.padding(end = 4.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(
                        Font(R.font.alibaba_sans_black)
                    )
                )
                Image(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(R.drawable.ic_geod_token),
                    contentDescription = null,
                )
            }
        }
        // Declared after the panel, so it draws on top of it, and the parent's TopCenter alignment
        // places it at the top middle.
        Box(contentAlignment = Alignment.TopStart) {
            Image(
                modifier = Modifier.size(66.dp),
                painter = painterResource(R.mipmap.ic_gift_pack_yellow),
                contentDescription = null,
            )
            Column(
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 6.dp)
                    .borderWithRoundedCorners(radius = 12.dp, borderColor = color168212, borderSize = 2.dp)
                    .backgroundRoundedCorners(radius = 12.dp, backgroundColor = green),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The same value shows here as "x10".
                Text(
                    text = "x$label",
                    modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
