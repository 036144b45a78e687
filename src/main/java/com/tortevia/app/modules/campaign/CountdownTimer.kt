/*
 * Two composables that show a live countdown as text, each driven by a coroutine started in a
 * DisposableEffect that ticks about once per second and is cancelled on dispose. CountdownTimer
 * keeps a number of seconds left until a given time and calls onFinish when it reaches zero.
 * UtcMidnightCountdownView refreshes a string from getCountdownToNextUtcMidnight and calls
 * onFinish near each UTC midnight.
 */
package com.tortevia.app.modules.campaign

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.tortevia.app.base.theme.color81FF98
import com.tortevia.app.utils.formatTime
import com.tortevia.app.utils.getCountdownToNextUtcMidnight
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun CountdownTimer(
    eventTimeMillis: Long, modifier: Modifier = Modifier, onFinish: () -> Unit = {}
) {
    // The value is seconds left, found by subtracting the current time in whole seconds; for
    // example, an event at 1060 with now at 1000 gives 60. rememberSaveable keeps it across
    // recreation, and it resets when the key changes.
    val remaining =
        rememberSaveable(eventTimeMillis) { mutableStateOf(eventTimeMillis - System.currentTimeMillis() / 1000) }

    val scope = rememberCoroutineScope()
    val job = remember { mutableStateOf<Job?>(null) }

    DisposableEffect(eventTimeMillis) {
        job.value = scope.launch {
            // If the time has already passed, the loop is skipped and onFinish runs at once, with
            // no delay.
            while (remaining.value > 0L) {
                delay(1000L)
                remaining.value = eventTimeMillis - System.currentTimeMillis() / 1000
            }
            onFinish()
        }
        onDispose {
            // This cancels the loop when the composable leaves or the key changes, so an old loop
            // stops writing to the state.
            job.value?.cancel()
            job.value = null
        }
    }

    Text(
        text = formatTime(remaining.value),
        modifier = modifier,
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 20.sp,
    )
}


@Composable
fun UtcMidnightCountdownView(onFinish: () -> Unit = {}) {
    var remaining by remember { mutableStateOf(getCountdownToNextUtcMidnight()) }
    val scope = rememberCoroutineScope()
    var job by remember { mutableStateOf<Job?>(null) }

    DisposableEffect(Unit) {
        job = scope.launch {
            remaining = getCountdownToNextUtcMidnight()
            delay(1000)
            var lastSecs = Long.MAX_VALUE
            while (true) {
                // This fires once when the seconds left to UTC midnight reach two or fewer, or
                // when midnight has passed between two ticks.
                val secs = 86_400L - (System.currentTimeMillis() / 1000) % 86_400L
                // The first tick cannot fire, because lastSecs starts at the maximum. For example,
                // a change from 3 to 2 fires, but a change from 2 to 86_399 does not, since
                // lastSecs is 2. After that, lastSecs is large again, so the next midnight can
                // fire.
                if (lastSecs > 2L && (secs <= 2L || secs > lastSecs)) {
                    onFinish()
                }
                lastSecs = secs
                remaining = getCountdownToNextUtcMidnight()
                delay(1000)
            }
        }
        onDispose {
            job?.cancel()
            job = null
        }
    }

    Text(
        text = remaining,
        color = color81FF98,
        fontSize = 16.sp,
        fontWeight = FontWeight.Black,
        lineHeight = 22.sp
    )
}
