/*
 * Declares the hidden-note calls, each returning a Response: create on a hexagon, page through
 * history, and fetch Valentine notes.
 */
package com.tortevia.app.service.repository.notes

import com.tortevia.app.service.common.base.Response

interface NotesRepository {
    companion object Factory

    suspend fun createHiddenNotes(hexagonId: String, notes: String, shareImageId: String): Response<String>
    suspend fun getHiddenNotes(readStatus: Int, page: Int): Response<NotesHistoryMode>
    suspend fun getValentineNotes(): Response<NotesDetailsMode>
}
