/*
 * Pairs createUserName and content strings in a kotlinx-serializable value that shrinking keeps.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class NotesOpenInfoMode(
    val createUserName: String,
    val content: String
)
