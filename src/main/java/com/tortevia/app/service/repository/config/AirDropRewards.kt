/*
 * Airdrop config: a switch and a reward count, false and 0 when absent.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AirDropRewards(
    val switch: Boolean = false,
    val rewards: Int = 0
)
