package com.tortevia.app.modules.map.notes

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Footer row. Page 5 of 5 shows "All loaded". Page 2 of 5 shows an empty row when not loading, so
 * the footer has a height and counts as visible once the list is scrolled to its end.
 */
class LoadStatusItem(
    private val isLoading: Boolean,
    private val loadPage: Int,
    private val pageTotal: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Loading is checked first, so "All loaded" never shows while a load is running.
        if (isLoading) {
            Text(
                "loading...",
                modifier = Modifier.padding(12.dp),
                color = Color.White.copy(alpha = 0.6F)
            )
        } else if (loadPage >= pageTotal) {
            Text(
                "All loaded",
                modifier = Modifier.padding(12.dp),
                color = Color.White.copy(alpha = 0.6F)
            )
        } else {
            Spacer(Modifier.height(48.dp))
        }
    }
}
