/*
 * Serializable notes-history page; neither field has a default or allows null, so decoding
 * requires both pageTotal and records.
 */
package com.tortevia.app.service.repository.notes

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NotesHistoryMode(
    val pageTotal: Int,
    val records: List<NotesInfoMode>,
)
