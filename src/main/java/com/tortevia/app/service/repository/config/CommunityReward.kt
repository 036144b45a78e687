/*
 * Serializable reward settings, off by default, with an integer reward defaulting to 25.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CommunityReward(
    val switch: Boolean = false,
    val rewards: Int = 25
)
