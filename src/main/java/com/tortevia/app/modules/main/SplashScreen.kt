/*
 * Draws the splash image cropped to fill the screen, with the given theme text in white at the
 * bottom centre, 48dp above the edge.
 */
package com.tortevia.app.modules.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tortevia.app.R

/** The splash image, with the cached theme's name at the bottom while RouteTransfer waits. */
@Composable
fun SplashScreen(themeText: String) {
    // The Box draws its children in order, so the text is painted over the image.
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.mipmap.splash_image),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Padding comes after align, so the 48dp lifts the text off the bottom edge instead of
        // shifting the box.
        Text(
            text = themeText,
            color = Color.White,
            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 48.dp)
        )
    }
}
