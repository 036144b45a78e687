/*
 * Shows a live countdown to the next UTC midnight as a white bold label. A remembered long state
 * is seeded from getRemainToUtcZero, and a LaunchedEffect keyed on Unit overwrites it about once a
 * second so the text recomposes with fresh hours, minutes and seconds.
 */
package com.tortevia.app.base.widgets

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import java.time.Instant
import java.time.ZoneOffset

@SuppressLint("NewApi")
@Composable
fun UtcCountDown(modifier: Modifier = Modifier) {
    // 倒计时状态，单位毫秒
    val remainMillis = remember { mutableLongStateOf(getRemainToUtcZero()) }

    // 每秒刷新
    LaunchedEffect(Unit) {
        // The loop ends only when the effect's coroutine is cancelled as the composable leaves
        // composition.
        while (true) {
            remainMillis.longValue = getRemainToUtcZero()
            delay(1000)
        }
    }

    // 格式化时间
    val totalSeconds = (remainMillis.longValue / 1000).coerceAtLeast(0)
    // Example: 3725000 ms gives 3725 s, so 1 hour, 2 minutes, 5 seconds; fields are not
    // zero-padded, so the label reads "1:2:5".
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    // 显示标签
    Text(
        text = "$hours:$minutes:$seconds",
        modifier = modifier
            .padding(vertical = 4.dp),
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
}

@SuppressLint("NewApi")
private fun getRemainToUtcZero(): Long {
    // One Instant feeds both the midnight target and the subtraction, so at 23:59:30 UTC the
    // result is exactly 30000.
    val now = Instant.now()
    val utcNow = now.atZone(ZoneOffset.UTC)
    // 获取下一个 UTC 零点时间
    val nextUtcMidnight = utcNow
        .toLocalDate()
        .plusDays(1)
        .atStartOfDay(ZoneOffset.UTC)
        .toInstant()
        .toEpochMilli()

    // 剩余时间 = 下一个零点 - 当前时间
    return nextUtcMidnight - now.toEpochMilli()
}
