/*
 * Builds the body of the history LazyColumn as a function object, so an instance can be passed
 * straight in as the list content. It emits one NotesHistoryItem per history entry, in list order,
 * followed by exactly one footer item. The footer is drawn from the isLoading, loadPage and
 * pageTotal values captured when the object was built.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.tortevia.app.service.repository.notes.NotesInfoMode
import java.io.File

internal class NotesHistoryListContent(
    private val messageHistoryList: List<NotesInfoMode>,
    private val cacheMessageFile: Array<File>,
    private val messageSelectType: MessageType,
    private val onClickShare: (File) -> Unit,
    private val onClickItem: (NotesInfoMode) -> Unit,
    private val isLoading: Boolean,
    private val loadPage: Int,
    private val pageTotal: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Each row receives its position from itemsIndexed together with the shared file array and
        // the selected type. For a list of 3 entries the rows get indexes 0, 1 and 2, and the
        // footer becomes the fourth item.
        scope.itemsIndexed(messageHistoryList) { index, item ->
            NotesHistoryItem(
                index,
                item,
                cacheMessageFile,
                messageSelectType,
                onClickShare,
                onClickItem,
            )
        }

        // Footer showing the paging / loading state
        scope.item {
            // The footer is added even when every page is already loaded, so
            // NotesHistoryLoadingFooter decides what to show from these three values.
            NotesHistoryLoadingFooter(isLoading, loadPage, pageTotal)
        }
    }
}
