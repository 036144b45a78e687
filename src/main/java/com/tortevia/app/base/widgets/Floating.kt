/*
 * Renders one ticker entry as a banner: a stretched background image behind a row of trumpet icon,
 * text and gift-pack icon. Each entry fades in on a new timestamp. remember keyed by timestamp
 * creates a fresh Animatable at alpha 0, and a LaunchedEffect keyed by the same value animates it
 * to 1 over 500 ms.
 */
package com.tortevia.app.base.widgets

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.service.repository.campaign.HighMultipleDetail

/**
 * One "critical hit" of the ticker: who claimed a gift pack and its multiplier, on the floating
 * banner, moved by [horizontalVary] / [verticalVary] dp. Each new [timestamp] fades it in again
 * (FloatingScreen passes the time of every composition, so each switch of item flashes).
 */
@Composable
fun Floating(
    detail: HighMultipleDetail,
    timestamp: Long,
    verticalVary: Int = 0,
    horizontalVary: Int = 0,
) {
    // remember and LaunchedEffect share the timestamp key, so they stay in step. A new timestamp
    // gives a new Animatable at 0 and a new coroutine that animates it, and the old coroutine is
    // cancelled. Recomposing with the same timestamp does not replay the fade.
    val alpha = remember(timestamp) { Animatable(0f) }
    LaunchedEffect(timestamp) {
        alpha.animateTo(1f, tween(500))
    }
    // offset moves the drawn banner without changing its layout slot. For example, horizontalVary
    // 10 and verticalVary 5 shift it 10 dp right and 5 dp down while siblings stay where they are.
    // alpha comes last in the chain, so it fades the background and the row together.
    Box(
        modifier = Modifier
            .offset(x = horizontalVary.dp, y = verticalVary.dp)
            .padding(start = 12.dp, top = 8.dp)
            .alpha(alpha.value),
        contentAlignment = Alignment.CenterStart
    ) {
        // matchParentSize sizes the background to the Box after the Row has been measured, so the
        // Row alone decides the banner size. FillBounds then stretches the image to that size,
        // ignoring its aspect ratio.
        Image(
            painter = painterResource(id = R.mipmap.ic_floating_bg),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_floating_trumpet),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            // The text is built by string concatenation, so its word order is fixed in every
            // locale. For example, userName u1 with multiplier 3 becomes "u1
            // <treasure_digger_multiple> x3".
            Text(
                text = "${detail.userName} ${stringResource(id = R.string.treasure_digger_multiple)} x${detail.multiplier}",
                modifier = Modifier.padding(horizontal = 6.dp),
                color = Color.White,
                fontSize = 12.sp
            )
            Image(
                painter = painterResource(id = R.mipmap.ic_floating_gift_pack),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
