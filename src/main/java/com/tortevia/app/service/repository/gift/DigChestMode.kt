/*
 * Serializable payload whose three fields all default to null, so decoding accepts input lacking
 * any of them.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DigChestMode(
    val tokens: Map<String, String>? = null,
    val notes: List<NotesOpenInfoMode>? = null,
    val chainLinkQuestID:String? = null
)
