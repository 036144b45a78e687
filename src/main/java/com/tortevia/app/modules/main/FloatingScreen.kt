/*
 * Shows one or two floating cards taken from the view model's multiple-detail list and changes
 * which item they show over time. Each new list value is copied into local state and split into
 * two halves, then a shared index moves forward every 10 seconds. The first half feeds one
 * Floating card and the second half feeds a card with random offsets.
 */
package com.tortevia.app.modules.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tortevia.app.base.widgets.Floating
import com.tortevia.app.service.repository.campaign.HighMultipleDetail
import kotlinx.coroutines.delay
import kotlin.random.Random

@Composable
fun FloatingScreen(mainViewModel: MainViewModel) {
    val multipleDetailList = mainViewModel.multipleDetailList.collectAsState()
    val list = remember { mutableStateListOf<HighMultipleDetail>() }
    val splitList: MutableState<Pair<List<HighMultipleDetail>, List<HighMultipleDetail>>> =
        remember { mutableStateOf(Pair(emptyList(), emptyList())) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 86.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val index = remember { mutableStateOf(0) }

        // Because the effect is keyed on the collected value, a new value cancels the running loop
        // and starts it again from index 0.
        LaunchedEffect(multipleDetailList.value) {
            list.clear()
            val multipleList: List<HighMultipleDetail> = multipleDetailList.value?.multipleList ?: emptyList()
            list.addAll(multipleList)

            splitList.value = splitToTwo(list)
            // 每闪烁一次，切换下一个item展示
            val totalSize = splitList.value.first.size
            // The index stays on the last item once the loop ends and does not wrap around.
            repeat(totalSize) {
                index.value = it
                delay(10000)
            }
        }
        if (splitList.value.first.isNotEmpty()) {
            Floating(detail = splitList.value.first[index.value], timestamp = System.currentTimeMillis())
        }
        // The second half can be one item shorter than the first, so at the last index there is no
        // second card. For example, 11 items split into 6 and 5, and index 5 shows only the first
        // card.
        if (splitList.value.second.isNotEmpty() && index.value < splitList.value.second.size) {
            // New random offsets are drawn on every recomposition.
            Floating(detail = splitList.value.second[index.value], timestamp = System.currentTimeMillis(),
                verticalVary = Random.nextInt(20, 40), horizontalVary = Random.nextInt(150, 180))
        }
    }
}

fun <T> splitToTwo(list: List<T>): Pair<List<T>, List<T>> {
    // Lists of ten or fewer items go entirely to the first half, so only one card is shown.
    if (list.size <= 10) return Pair(list, emptyList())
    // Rounding up puts the odd item in the first half. For example, 11 gives a midIndex of 6.
    val midIndex = (list.size + 1) / 2
    return Pair(
        first = list.subList(0, midIndex),
        second = list.subList(midIndex, list.size)
    )
}
