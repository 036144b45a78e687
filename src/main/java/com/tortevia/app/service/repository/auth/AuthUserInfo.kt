/*
 * Serializable user record; a missing name or username decodes as an empty string.
 */
package com.tortevia.app.service.repository.auth

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AuthUserInfo(
    val id: String,
    val name: String = "",
    val username: String = ""
)
