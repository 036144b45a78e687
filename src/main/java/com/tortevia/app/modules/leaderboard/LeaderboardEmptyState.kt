/*
 * Shows a fixed 120dp empty-state image with the caller's message centred 16dp below it, both held
 * at the top of a column that spans the full width.
 */
package com.tortevia.app.modules.leaderboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R

/** Placeholder shown where a leaderboard has no rows: an image above [text]. */
@Composable
fun LeaderboardEmptyState(
    modifier: Modifier = Modifier,
    text: String,
) {
    // fillMaxWidth is appended to the caller's modifier, so the horizontal centring uses the whole
    // available width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_revenue_empty_state),
            contentDescription = null,
            modifier = Modifier.size(120.dp)
        )
        // TextAlign.Center is what centres wrapped lines; the column's alignment only centres the
        // text box itself.
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = text,
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            textAlign = TextAlign.Center
        )
    }
}
