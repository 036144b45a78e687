package com.tortevia.app.modules.map.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tortevia.app.R

/**
 * The check-in button on the map; a red dot tells that today's check-in is still open.
 */
@Composable
fun CheckIn(modifier: Modifier = Modifier, isCheckIn: Boolean, onClick: () -> Unit = {}) {
    Box(modifier = modifier.clickable(onClick = onClick)) {
        Image(painterResource(R.mipmap.ic_check_in), contentDescription = "check_in", modifier = Modifier.size(48.dp))
        if (!isCheckIn) {
            Box(Modifier.align(Alignment.TopEnd).size(10.dp).background(Color.Red, CircleShape))
        }
    }
}
