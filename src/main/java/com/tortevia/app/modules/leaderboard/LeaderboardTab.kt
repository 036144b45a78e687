/*
 * Draws one pill-shaped leaderboard tab whose border, fill and text opacity all switch on
 * isSelected, and passes taps to onClick with no press indication.
 */
package com.tortevia.app.modules.leaderboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import modifiers.backgroundRoundedCorners
import modifiers.borderWithRoundedCorners

@Composable
fun LeaderboardTab(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    text: String = "",
    onClick: () -> Unit = { },
) {
    // The caller's modifier comes first, so its size and padding apply outside the border,
    // background and click area added after it.
    Box(
        modifier = modifier
            .borderWithRoundedCorners(
                cornerRadius = 100f,
                strokeWidth = 2.dp,
                borderColor = when (isSelected) {
                    // An unselected tab still gets a 2.dp border, only transparent, so it has the
                    // same footprint as a selected tab.
                    true -> Color.Black.copy(alpha = 0.2f)
                    false -> Color.Transparent
                },
            )
            .backgroundRoundedCorners(
                cornerRadius = 100f,
                backgroundColor = when (isSelected) {
                    true -> Color.Black.copy(alpha = 0.4f)
                    false -> Color.Transparent
                },
            )
            .clickable(
                remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {

        // Only vertical padding is set, so the tab's width comes from the caller's modifier or the
        // text itself.
        Text(
            modifier = Modifier.padding(vertical = 6.dp, horizontal = 0.dp),
            text = text,
            color = when (isSelected) {
                true -> Color.White
                // Unselected labels are white at 60% opacity against a transparent background.
                false -> Color.White.copy(alpha = 0.6f)
            },
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
        )

    }
}
