package com.tortevia.app.base.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A rounded bar filled from the start to [progress] (0 to 1; a larger value, which InviteSchedule
 * can pass, fills the whole bar).
 */
@Composable
fun LinearProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    fillColor: Color,
    backgroundColor: Color,
) {
    Box(modifier = modifier.height(8.dp).background(backgroundColor, RoundedCornerShape(100))) {
        Box(
            modifier = Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).fillMaxHeight()
                .background(fillColor, RoundedCornerShape(100))
        )
    }
}
