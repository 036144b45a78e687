/*
 * Factory extension that wires a network source and the shared repository into a new
 * NotesRepositoryImpl on every call.
 */
@file:JvmName("NotesRepositoryKt")

package com.tortevia.app.service.repository.notes

import com.tortevia.app.base.GeoPulseLiteRepository

fun NotesRepository.Factory.build(
    notesNetworkSource: NotesNetworkSource, geoPulseLiteRepository: GeoPulseLiteRepository
): NotesRepository {
    return NotesRepositoryImpl(notesNetworkSource, geoPulseLiteRepository)
}
