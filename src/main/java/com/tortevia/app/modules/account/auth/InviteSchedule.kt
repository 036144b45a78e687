/*
 * Draws a referral reward track: a progress bar filled by how far the invited count has got toward
 * the last reward threshold, with a row of milestone markers laid over it. InviteSchedule reads
 * the reward map's string keys as whole numbers, takes the last one as the end of the bar, and
 * gives each marker a width weight equal to its share of the bar since the previous threshold.
 * ReferralItem shows a marker's bonus, token icon and threshold, and dims the bonus and icon until
 * the invited count reaches that threshold.
 */
package com.tortevia.app.modules.account.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.base.theme.color1CA317
import com.tortevia.app.base.widgets.LinearProgressBar

@Composable
fun InviteSchedule(
    modifier: Modifier = Modifier,
    invitedCount: Int = 0,
    rewards: Map<String, Int> = emptyMap()
){
    // An empty map falls back to one milestone with threshold 1 and reward 1, so last() below
    // always has a key to read.
    val items = rewards.ifEmpty { mapOf("1" to 1) }
    // The last key in iteration order sets the end of the bar, so the map's order decides the
    // scale; toInt() throws on a key that is not a whole number.
    val finalThreshold = items.keys.last().toInt()
    // For example, 3 invited with a final threshold of 10 gives 0.3; the check avoids dividing by
    // zero.
    val progress = if (finalThreshold > 0) invitedCount.toFloat() / finalThreshold.toFloat() else 0f
    // The Box stacks the marker row on top of the bar.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LinearProgressBar(
            modifier = Modifier
                .padding(end = 15.dp)
                .fillMaxWidth(),
            progress = progress,
            fillColor = color1CA317,
            backgroundColor = Color.Black.copy(alpha = 0.2f)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            var previousProgress = 0f
            items.forEach { (threshold, reward) ->
                val thresholdValue = threshold.toInt()
                // Each item spans the part of the bar between the previous threshold and its own
                val nextProgress = thresholdValue.toFloat() / finalThreshold
                // With keys 5, 10 and 20 the weights are 0.25, 0.25 and 0.5. Modifier.weight needs
                // a value above zero, so keys must be distinct and ascending.
                val weight = nextProgress - previousProgress
                previousProgress = nextProgress
                ReferralItem(
                    modifier = Modifier.weight(weight),
                    threshold = thresholdValue,
                    bonus = reward,
                    invited = invitedCount
                )
            }
        }
    }
}
@Composable
private fun ReferralItem(
    modifier: Modifier = Modifier,
    threshold: Int = 0,
    bonus: Int = 0,
    invited:Int = 0,
) {
    // CenterEnd puts the marker at the right edge of its weighted span, which is where its
    // threshold falls on the bar.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = "+$bonus" ,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                style = TextStyle(
                    color = if (invited < threshold) Color.White.copy(alpha = 0.6f) else Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.End
                )
            )
            Box(
                contentAlignment = Alignment.CenterEnd
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_geod_token),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                )
                // The dark circle is drawn over the icon, so it stays greyed until the threshold
                // is reached; an invited count equal to the threshold counts as reached.
                if (invited < threshold) {
                    Spacer(
                        modifier = Modifier
                            .size(16.dp)
                            .background(
                                color = Color.Black.copy(alpha = 0.4f),
                                shape = RoundedCornerShape(16.dp)
                            )
                    )
                }
            }
            // The threshold label keeps the same dimmed colour whether or not it has been reached.
            Text(
                text = "$threshold",
                modifier = Modifier
                    .padding(top = 8.dp),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
