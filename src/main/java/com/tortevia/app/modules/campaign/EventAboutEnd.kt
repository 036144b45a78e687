/*
 * Shows a white notice with a countdown of the seconds left until a given end time. The count is
 * held in saveable state, and a coroutine started in a disposable effect rewrites it once a second
 * from the system clock. Recomposition then redraws the last text line. The effect cancels that
 * coroutine when it leaves composition or when the end time changes.
 */
package com.tortevia.app.modules.campaign

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.utils.formatTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Shows a notice with a countdown until the event ends
 */
@Composable
fun EventAboutEnd(
    eventTimeMillis: Long // in seconds
) {

    // The clock's milliseconds are cut to whole seconds before subtracting; e.g. target 1000 with
    // the clock at 940000 ms gives 60. Keying on the target resets the value when a new end time
    // arrives, and saveable keeps it across recreation.
    val remainingTime = rememberSaveable(eventTimeMillis) {
        mutableStateOf(eventTimeMillis - System.currentTimeMillis() / 1000)
    }
    val coroutineScope = rememberCoroutineScope()
    val coroutineJob = remember { mutableStateOf<Job?>(null) }

    // Keyed on the same target, so a changed end time disposes the old loop and starts one for the
    // new value.
    DisposableEffect(eventTimeMillis) {
        coroutineJob.value = coroutineScope.launch {
            // Each tick recomputes from the clock instead of decrementing, so a late delay does
            // not drift the count; the loop stops after the first reading at or below zero.
            while (remainingTime.value > 0) {
                delay(1.seconds.inWholeMilliseconds)
                remainingTime.value = eventTimeMillis - System.currentTimeMillis() / 1000
            }
        }
        // Cancelling here stops the loop from writing state after the notice is gone.
        onDispose {
            coroutineJob.value?.cancel()
            coroutineJob.value = null
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.campaign_reset_event),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp
        )
        Text(
            modifier = Modifier.padding(top = 2.dp),
            text = stringResource(R.string.campaign_not_reset),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp
        )
        // Receives the raw remaining seconds, so it updates on every tick.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(
                R.string.campaign_not_reset_ends_in,
                formatTime(remainingTime.value)
            ),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp
        )
    }
}

@Preview
@Composable
fun EventAboutEndPPreview() {
    // A target of 0 makes the remaining value negative at once, so the loop never iterates.
    EventAboutEnd(0)
}
