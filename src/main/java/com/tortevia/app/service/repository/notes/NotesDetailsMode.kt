/*
 * Serializable notes-details payload; only quotes has a default, so input may omit it, while both
 * counts must appear, even if null.
 */
package com.tortevia.app.service.repository.notes

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NotesDetailsMode(
    val maxNoteNumPerDay: Int?,
    val userCreateNum: Int?,
    val quotes: List<String>? = null,
)
