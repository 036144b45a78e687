/*
 * Token metadata decoded with kotlinx.serialization; symbol, name, decimals and image are
 * required, while mint and the two URL fields may be omitted.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TokenConfig(
    val symbol: String,
    val name: String,
    val decimals: Long,
    val mint: String? = "",
    val image: String,
    val websiteUrl: String? = "",
    val coinmarketcapUrl: String? = ""
)
