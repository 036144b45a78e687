/*
 * Draws a rounded, filled button that fills the available width and runs onClick through
 * debounceClick, so repeated taps within a second run it once. When disabled, no click modifier is
 * attached, and both the background and the text fade to 0.6 alpha. An optional border sits on the
 * inner box, using the same corner radius as the background.
 */
package com.tortevia.app.base.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tortevia.app.base.theme.themeRed

@Composable
fun GeoPulseLiteButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    textColor: Color = Color.White,
    textStyle: TextStyle = TextStyle(),
    backgroundColor: Color = themeRed,
    cornerRadius: Dp = 8.dp,
    hasBorder: Boolean = false,
    borderWidth: Dp = 2.dp,
    borderColor: Color = Color.White.copy(alpha = 0.2f),
    onClick: () -> Unit
) {
    // Only an enabled button gets the clickable modifier, so a disabled one ignores taps entirely
    // instead of receiving and discarding them.
    val debounceModifier = if (enabled) {
        modifier.debounceClick {
            onClick()
        }
    } else {
        modifier
    }

    Box(
        modifier = debounceModifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {

        // When hasBorder is false, plain Modifier adds nothing to the chain; sharing cornerRadius
        // keeps the border and background outlines aligned.
        val borderModifier = if (hasBorder) {
            Modifier.border(
                BorderStroke(borderWidth, borderColor),
                RoundedCornerShape(cornerRadius)
            )
        } else {
            Modifier
        }

        Box(
            modifier = borderModifier
                .fillMaxWidth()
                .background(
                    if (enabled) {
                        backgroundColor
                    } else {
                        // The disabled state keeps the colour but drops alpha to 0.6, matching the
                        // text fade below.
                        backgroundColor.copy(alpha = 0.6f)
                    },
                    RoundedCornerShape(cornerRadius)
                )
                .padding(vertical = 11.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = if (enabled) {
                    textColor
                } else {
                    textColor.copy(alpha = 0.6f)
                },
                style = textStyle
            )
        }
    }
}

/**
 * Runs onClick only when more than interval milliseconds have passed since the last accepted
 * click; dropped clicks do not reset the window.
 */
fun Modifier.debounceClick(
    interval: Long = 1000L,
    onClick: () -> Unit
): Modifier = composed {
    // This timestamp is remembered across recompositions while onClick stays the same, and starts
    // at 0, so the first click always passes.
    val lastClickTime = remember(onClick) { mutableStateOf(0L) }

    this.clickable {
        val now = System.currentTimeMillis()
        // The test is strictly greater: with interval 1000 and a click accepted at 5000, a click
        // at 6000 is dropped while one at 6001 runs.
        if (now - lastClickTime.value > interval) {
            lastClickTime.value = now
            onClick()
        }
    }
}
