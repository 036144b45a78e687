/*
 * Draws a screen's top bar in one full-width Box. NavigationBar overlays the optional left button,
 * the centred title and a trailing row of buttons in that Box, and NavigationBarButtonView draws
 * each button according to its NavigationBarButton subtype. Because all three share the Box
 * instead of a Row, a long title is not pushed aside by the buttons and can run under them.
 */
package com.tortevia.app.base.ui.navigation.top

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Top bar of a screen or dialog: the left button (a back arrow or a text title) at the start, the
 * title in the centre and the right buttons at the end. Any of them may be left out.
 */
@Composable
fun NavigationBar(
    modifier: Modifier = Modifier,
    leftButton: NavigationBarButton? = null,
    title: String? = null,
    rightButtons: List<NavigationBarButton> = emptyList(),
) {
    // heightIn(min = 44.dp) lets a taller button or title grow the bar but never lets it shrink
    // below 44 dp. contentAlignment centres the title, and each button slot overrides it with its
    // own align.
    Box(modifier = modifier.fillMaxWidth().heightIn(min = 44.dp), contentAlignment = Alignment.Center) {
        leftButton?.let { Box(Modifier.align(Alignment.CenterStart)) { NavigationBarButtonView(it) } }
        // An empty title draws nothing, exactly as null does.
        if (!title.isNullOrEmpty()) {
            Text(text = title, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        Row(modifier = Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically) {
            // Buttons are placed in list order, left to right. An empty list leaves an empty Row
            // at the end.
            rightButtons.forEach { NavigationBarButtonView(it) }
        }
    }
}

@Composable
private fun NavigationBarButtonView(button: NavigationBarButton) {
    // IconButton gives the vector icon a standard touch target and handles enabled itself. The
    // painter and text variants use clickable(enabled) on their own bounds, so their touch area is
    // only the 24 dp image or the measured text.
    when (button) {
        is NavigationBarButton.Icon -> IconButton(
            onClick = button.onClick, enabled = button.enabled, modifier = Modifier.testTag(button.testTag)
        ) {
            Icon(button.icon, contentDescription = button.description, tint = Color.White)
        }

        is NavigationBarButton.IconPainter -> Image(
            painter = button.icon,
            contentDescription = button.description,
            modifier = Modifier.size(24.dp).testTag(button.testTag)
                .clickable(enabled = button.enabled, onClick = button.onClick)
        )

        is NavigationBarButton.Text -> Text(
            text = button.text,
            color = button.textColor,
            fontSize = button.fontSize,
            fontWeight = button.fontWeight,
            modifier = Modifier.testTag(button.testTag)
                .clickable(enabled = button.enabled, onClick = button.onClick)
        )
    }
}
