/*
 * Draws custom content for a Material 3 snackbar: a rounded, coloured box holding one row with the
 * message text. The action label only chooses the colour and is never displayed here.
 */
package com.tortevia.app.modules.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.base.theme.green
import com.tortevia.app.base.theme.themeRed

@Composable
fun torteViaSnackBarContent(data: SnackbarData) {
    // The padding comes before background, so the outer 24dp stays a transparent margin.
    // RoundedCornerShape(16) rounds the corners by 16 percent of the shorter side.
    Box(
        Modifier.padding(24.dp)
            .background(
                // The action label marks the snackbar kind: "SUCCESS" is green, anything else red
                if (data.visuals.actionLabel == "SUCCESS") green else themeRed,
                RoundedCornerShape(16)
            ), contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 8dp start inset adds to the row's 16dp horizontal padding, so the text begins
            // 24dp inside the coloured shape's start edge.
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = data.visuals.message,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.W700
            )
        }
    }
}
