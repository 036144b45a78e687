/*
 * Serializable settings: a nullable on/off flag, enabled by default, plus clue pricing.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ChainLinkConfig(
    val switch: Boolean? = true,
    val cluesPrice: CluesPrice? = CluesPrice(),
)
