/*
 * Renders one lazy-list row by looking up the note at the given index and finding a cached file
 * for its share image. It then passes both, along with the selection mode and the callbacks, to
 * ItemMessage.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tortevia.app.service.repository.notes.NotesInfoMode
import java.io.File

class ItemsIndexedItem(
    private val items: MutableList<NotesInfoMode>,
    private val cacheMessageFile: Array<File>,
    private val messageSelectType: MessageType,
    private val onClickShare: (File) -> Unit,
    private val onClickItem: (NotesInfoMode) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items, or this access throws.
        val item = items[index]

        // the cached file whose name matches the item's share image id, if any
        val itemMessageFile: File? = if (item.shareImageID != null && item.shareImageID!!.isNotEmpty()) {
            // Matches on exact file name and returns the first match in array order, or null when
            // nothing matches.
            cacheMessageFile.find { it.name == item.shareImageID }
        } else {
            // A null or empty shareImageID skips the search, so ItemMessage receives no file.
            null
        }
        ItemMessage(
            notesInfoMode = item,
            messageType = messageSelectType,
            itemMessageFile = itemMessageFile,
            onClickShare = onClickShare,
            onClickItem = onClickItem
        )
    }
}
