/*
 * Draws a full-width, fixed-height rounded button whose background is solid, a vertical gradient,
 * or a dimmed color when disabled, with an optional border. When enabled, clicks go through
 * debounceClick via a wrapper that drops them while loading. When disabled, no click handler is
 * attached. While loading, a spinner replaces the label.
 */
package com.tortevia.app.base.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tortevia.app.base.theme.themeRed

@Composable
fun GeoPulseLiteLoadButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    textColor: Color = Color.White,
    textStyle: TextStyle = TextStyle(),
    backgroundColor: Color = themeRed,
    disabledBackgroundColor: Color = backgroundColor.copy(alpha = 0.6f),
    // With isGradient the background runs from backgroundColor at the top to endGradient at the bottom.
    isGradient: Boolean = false,
    endGradient: Color = backgroundColor,
    height: Dp = 48.dp,
    cornerRadius: Dp = 8.dp,
    hasBorder: Boolean = false,
    borderWidth: Dp = 2.dp,
    borderColor: Color = Color.White.copy(alpha = 0.2f),
    onClick: () -> Unit
) {
    // Shadows the parameter so the chain below starts from either the clickable or the plain
    // modifier.
    val modifier = if (enabled) {
        // Clicks are ignored while loading
        val throttledOnClick = remember(loading, onClick) {
            { if (!loading) onClick() }
        }
        modifier.debounceClick(onClick = throttledOnClick)
    } else {
        modifier
    }
    Box(
        modifier = modifier
            .let {
                // The border comes earlier in the chain than the background, so it is drawn over
                // the fill's edge with the same corner radius.
                if (hasBorder) {
                    it.border(
                        border = BorderStroke(borderWidth, borderColor),
                        shape = RoundedCornerShape(cornerRadius)
                    )
                } else it
            }
            .fillMaxWidth()
            .height(height)
            .let {
                // Disabled wins over isGradient, so a disabled gradient button shows flat
                // disabledBackgroundColor, which defaults to backgroundColor at alpha 0.6.
                if (!enabled) it.background(disabledBackgroundColor, RoundedCornerShape(cornerRadius))
                else if (isGradient) it.background(Brush.verticalGradient(listOf(backgroundColor, endGradient)), RoundedCornerShape(cornerRadius))
                else it.background(backgroundColor, RoundedCornerShape(cornerRadius))
            },
        contentAlignment = Alignment.Center
    ) {
        // The spinner replaces the text. The fixed height keeps the button the same size in
        // both states.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp),
                strokeWidth = 2.dp,
                trackColor = Color.White
            )
        } else {
            Text(
                text = text,
                color = if (enabled) textColor else textColor.copy(alpha = 0.6f),
                style = textStyle
            )
        }
    }
}
