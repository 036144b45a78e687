/*
 * Shows a circular, framed window in which a vertical column of chest images steps forward every
 * 400 ms. Items near the computed centre are drawn at full size, and those farther away are shrunk
 * and faded. RotatingChestAnimation owns the list state and the index counter, and its loop
 * advances both. buildChestItems reads the same list state to size each item, so the two must
 * share one LazyListState.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tortevia.app.R
import com.tortevia.app.base.theme.color372B3E
import com.tortevia.app.base.theme.color453557
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 带有旋转动画的宝箱动画组件
 */
@Composable
fun RotatingChestAnimation() {
    // Nine entries hold three images repeated three times; the list size sets the wrap-around
    // point used by the modulo below.
    val chestList = listOf(
        R.mipmap.ic_gift_pack_yellow,
        R.mipmap.ic_gift_pack_purple,
        R.mipmap.ic_gift_pack_blue,
        R.mipmap.ic_gift_pack_yellow,
        R.mipmap.ic_gift_pack_purple,
        R.mipmap.ic_gift_pack_blue,
        R.mipmap.ic_gift_pack_yellow,
        R.mipmap.ic_gift_pack_purple,
        R.mipmap.ic_gift_pack_blue,
    )

    val turntableItemHeight = 140.dp
    val turntableItemSpacing = 8.dp
    // Starts at 0, which matches the list's initial scroll position.
    var turntableCurrentIndex by remember { mutableStateOf(0) }
    val turntableListState = rememberLazyListState()
    val turntableCoroutineScope = rememberCoroutineScope()

    // With a Unit key the loop starts once when composed and is cancelled when this composable
    // leaves composition.
    LaunchedEffect(Unit) {
        // 启动自动滚动
        while (true) {
            delay(400)
            // After the last item the index wraps: (8 + 1) % 9 = 0, so the list animates back to
            // the top.
            turntableCurrentIndex = (turntableCurrentIndex + 1) % chestList.size
            // The scroll runs in its own coroutine, so the loop does not wait for it to finish. A
            // new scroll can start while the previous one is still animating.
            turntableCoroutineScope.launch {
                turntableListState.animateScrollToItem(turntableCurrentIndex)
            }
        }
    }

    // The 140dp window equals the item height, so roughly one item fills it. The border width
    // reuses the 8dp spacing value.
    Box(
        modifier = Modifier
            .size(140.dp)
            .clip(CircleShape)
            .background(color372B3E)
            .border(turntableItemSpacing, color453557, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = turntableListState,
            verticalArrangement = Arrangement.spacedBy(turntableItemSpacing)
        ) {
            buildChestItems(
                chestList = chestList,
                turntableListState = turntableListState,
                turntableItemHeight = turntableItemHeight
            )
        }
    }
}

private fun LazyListScope.buildChestItems(
    chestList: List<Int>,
    turntableListState: LazyListState,
    turntableItemHeight: Dp
) {
    itemsIndexed(chestList) { index, resId ->
        val layoutInfo = turntableListState.layoutInfo
        // For example, if the first visible index is 3 and two items are visible, the centre is 3
        // + 1 = 4.
        val centerOffset = turntableListState.firstVisibleItemIndex.toFloat() + layoutInfo.visibleItemsInfo.size / 2f
        // Continuing that example, index 4 gives distance 0, so scale and alpha are both 1. Index
        // 3 gives distance 1, so scale is 0.7 and alpha is 0.6. Because of the clamp, no item
        // drops below those values.
        val distance = abs(index - centerOffset).coerceIn(0f, 1f)
        val scale = 1f - distance * 0.3f
        val alpha = 1f - distance * 0.4f
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier
                .height(turntableItemHeight)
                .fillMaxWidth()
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                    this.alpha = alpha
                },
        )
    }
}
