/*
 * Collects the visible items of a lazy list to drive paging. When the last visible index reaches
 * the loaded notes count, it bumps the caller's page counter and launches loadNotesHistoryPage in
 * the given scope. The page counter and loading flag are Compose state owned by the caller and
 * passed on to that loader, together with the selected message type.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.tortevia.app.service.repository.notes.NotesInfoMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// Requests the next history page once the list is scrolled to its end.
class NotesHistoryCollector<T>(
    private val lazyListState: LazyListState,
    private val transactionsList: List<NotesInfoMode>,
    private val loadPage: MutableIntState,
    private val pageTotal: Int,
    private val isLoading: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val messageViewModelal: MessageViewModelal,
    private val messageSelectType: State<MessageType>,
) : FlowCollector<List<LazyListItemInfo>> {

    override suspend fun emit(
        value: List<LazyListItemInfo>
    ) {
        if (value.isEmpty()) {
            return
        }

        val lastVisibleItem = lazyListState.layoutInfo
            .visibleItemsInfo
            .lastOrNull()

        // The index is compared with the size, not size minus one, so this is true only when the
        // item just past the last note is visible; for example, with 20 notes the index must be
        // 20.
        val hasReachedBottom = lastVisibleItem?.index == transactionsList.size

        // Skipping while isLoading is true keeps repeated emissions during a load from launching
        // more pages.
        if (hasReachedBottom && loadPage.intValue <= pageTotal && !isLoading.value) {
            loadPage.intValue++

            if (loadPage.intValue > pageTotal) {
                // The counter is raised before this check, so with pageTotal 3 and page 3 it
                // becomes 4 and nothing loads; later emissions then fail the check above.
                return
            }

            scope.launch {
                loadNotesHistoryPage(isLoading, messageViewModelal, loadPage, messageSelectType)
            }
        }
    }
}
