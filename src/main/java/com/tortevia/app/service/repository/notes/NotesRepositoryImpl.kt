/*
 * Builds a request object from the current phone number and a Unix-seconds timestamp for each note
 * call, then passes it to the network source and returns its Response as is.
 */
package com.tortevia.app.service.repository.notes

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.user.PhoneNoMode
import kotlinx.coroutines.flow.StateFlow

class NotesRepositoryImpl(
    val notesNetworkSource: NotesNetworkSource,
    val geoPulseLiteRepository: GeoPulseLiteRepository
) : NotesRepository {

    /**
     * Read through value on each call, so every request carries the phone number current at that
     * moment rather than at construction.
     */
    private val phoneNo: StateFlow<String> = geoPulseLiteRepository.pnhoneNo

    override suspend fun createHiddenNotes(hexagonId: String, notes: String, shareImageId: String): Response<String> {
        // Integer division drops the milliseconds, e.g. 1700000000999 becomes 1700000000 seconds.
        val time = System.currentTimeMillis() / 1000
        val params = CreateNotesMode(phoneNo.value, notes, hexagonId, shareImageId, time)
        return notesNetworkSource.createHiddenNotes(params)
    }

    override suspend fun getHiddenNotes(readStatus: Int, page: Int): Response<NotesHistoryMode> {
        val time = System.currentTimeMillis() / 1000
        val params = QueryNotesListMode(phoneNo.value, readStatus, page, true, time)
        return notesNetworkSource.getHiddenNotes(params)
    }

    override suspend fun getValentineNotes(): Response<NotesDetailsMode> {
        val time = System.currentTimeMillis() / 1000
        val params = PhoneNoMode(phoneNo.value, time)
        return notesNetworkSource.getValentineNotes(params)
    }

}
