/*
 * Bundles a phone number, type, page, sort flag and timestamp for kotlinx.serialization.
 */
package com.tortevia.app.service.repository.notes

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class QueryNotesListMode(
    val phoneNo:String,
    val type:Int,
    val page:Int,
    val sort:Boolean,
    val timestamp: Long
)
