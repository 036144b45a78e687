/*
 * Serializable gift pack settings; absent fields decode to zero price, daily cap and resolution,
 * multiplier 1, leaderboard resolution 3.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GiftPackConfig(val price: Long = 0L, val maxPerDay: Long = 0L, val resolution: Long = 0L, val multiplier: Int = 1, val regionLeaderboardResolution: Int = 3)
