/*
 * Serializable clue with optional text and latitude/longitude; every field defaults to null when
 * absent from the input.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChainLinkedCluesMode(
    val content: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
)
