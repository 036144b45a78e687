/*
 * Renders one lazy-list entry as a QuestItem, turning the zero-based index into a one-based
 * number, so index 0 becomes 1, and forwarding the flags, config and callbacks unchanged.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.CluesDetails

class QuestListItemContent(
    private val items: List<Any>,
    private val status: Boolean,
    private val completeDayTasks: Boolean,
    private val appConfigInfo: AppConfigInfo,
    private val onItemClock: (String) -> Unit,
    private val onStepClock: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        @Suppress("UNCHECKED_CAST")
        val list = items[index] as List<CluesDetails>
        QuestItem(
            index + 1,
            status,
            completeDayTasks,
            list,
            appConfigInfo,
            onItemClock,
            onStepClock
        )
    }
}
