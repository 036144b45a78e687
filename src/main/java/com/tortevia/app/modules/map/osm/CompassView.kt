/*
 * Draws a clickable compass: a fixed background image with a needle image stacked on top in a
 * centered Box, where only the needle is rotated by the given angle in degrees.
 */
package com.tortevia.app.modules.map.osm

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.tortevia.app.R

@Composable
fun CompassView(
    modifier: Modifier = Modifier,
    rotation: Float,
    onClick: () -> Unit = {}
) {
    // The caller's modifier comes before clickable, so the click area covers whatever size and
    // position the caller sets.
    Box(
        modifier = modifier
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_map_right_bg),
            contentDescription = "Compass",
        )
        Image(
            painter = painterResource(id = R.drawable.ic_map_compass_needle),
            contentDescription = "Compass",
            // Only the needle turns with the map rotation
            modifier = Modifier.rotate(rotation)
        )
    }
}
