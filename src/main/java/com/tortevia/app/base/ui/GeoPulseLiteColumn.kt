/*
 * Wraps the caller's content in a full-width column, stacked from the top, inside a
 * pull-to-refresh container. A pull first calls the caller's onRefresh. It then launches a
 * coroutine that shows the refresh indicator for two seconds, however long the caller's work
 * takes, because the indicator state belongs only to this composable.
 */
package com.tortevia.app.base.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun GeoPulseLiteColumn(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    onRefresh: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // This scope is tied to this composable, so a pending delay is cancelled if the composable
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The state is local, so the indicator never reflects the caller's real loading progress.
    var isRefreshing by remember { mutableStateOf(false) }

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            onRefresh()
            coroutineScope.launch {
                isRefreshing = true
                // Keep the refresh indicator visible for a fixed time
                delay(2000)
                isRefreshing = false
            }
        },
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = horizontalAlignment
        ) {
            content()
        }
    }
}
