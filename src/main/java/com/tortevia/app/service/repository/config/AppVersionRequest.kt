/*
 * Serializable build version and timestamp pair with no defaults, so decoding requires both keys.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AppVersionRequest(
    val buildVersion: Int,
    val timestamp: Long,
)
