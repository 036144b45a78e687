/*
 * Serializable record of note text with its phone number, hexagonId, shareImageID and timestamp.
 */
package com.tortevia.app.service.repository.notes

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreateNotesMode(
    val phoneNo: String, val notes: String, val hexagonId: String, val shareImageID: String,
    val timestamp: Long
)
