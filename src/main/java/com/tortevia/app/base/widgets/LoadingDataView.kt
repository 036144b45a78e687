/*
 * Covers the whole parent with a half-transparent black layer that blocks touches to the content
 * beneath, and shows a white progress spinner in its centre.
 */
package com.tortevia.app.base.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun LoadingDataView() {

    // The clickable takes every tap on the overlay and does nothing with it, so the views
    // underneath get no clicks while loading. A null indication means no ripple is shown.
    Box(
        modifier = Modifier.fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {}
            )
            .background(Color.Black.copy(alpha = 0.5F)),
        contentAlignment = Alignment.Center,
    ) {
        // This uses the indeterminate Material spinner rather than LoadingAnimation.
        CircularProgressIndicator(color = Color.White, strokeWidth = 4.dp)
    }
}
