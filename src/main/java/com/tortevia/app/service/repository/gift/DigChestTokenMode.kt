package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Serializable holder of dig chest tokens and a timestamp.
 */
@Serializable
@Keep
data class DigChestTokenMode(
    val tokens: Map<String, String> = emptyMap(),
    val timestamp: Long = System.currentTimeMillis()
)
