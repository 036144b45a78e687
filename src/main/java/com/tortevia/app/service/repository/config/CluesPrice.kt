/*
 * Serializable pricing data: a symbol and integer amounts, both empty when absent.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CluesPrice(
    val symbol: String = "",
    val amounts: List<Int> = emptyList()
)
