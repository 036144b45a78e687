/*
 * Serializable app version record; every field has a default, so input that lacks any key still
 * decodes.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AppVersionInfo(
    val buildVersion: Int = 0,
    val version: String = "",
    val updateContent: String = "",
    val downloadLink: String = "",
    val updateType: Int = 1,
)
