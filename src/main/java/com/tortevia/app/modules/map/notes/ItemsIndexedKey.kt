/*
 * Key callback for indexed lazy-list items that returns null for every index.
 */
package com.tortevia.app.modules.map.notes

import com.tortevia.app.service.repository.notes.NotesInfoMode

class ItemsIndexedKey(private val items: MutableList<NotesInfoMode>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
