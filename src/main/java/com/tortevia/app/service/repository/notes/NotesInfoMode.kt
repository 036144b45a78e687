/*
 * Serializable record of a note tied to a hexagon, with its creator and optional dig details.
 */
package com.tortevia.app.service.repository.notes

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only hexagonId and createUserName are required; notes defaults to an empty string and the other
 * fields to null.
 */
@Serializable
@Keep
data class NotesInfoMode(
    val hexagonId: String,
    val notes: String? = "",
    val createPhoneNo: String? = null,
    val createUserName: String,
    val shareImageID: String? = null,
    val createTime: Long? = null,
    val digPhoneNo: String? = null,
    val digUserName: String? = null,
    val digTime: Long? = null,
)
