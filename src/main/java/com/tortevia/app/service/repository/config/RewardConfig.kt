/*
 * Reward settings decoded with kotlinx.serialization; every field has a default, so missing keys
 * still decode.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class RewardConfig(
    val airDropRewards: AirDropRewards = AirDropRewards(),
    val discord: CommunityReward = CommunityReward(),
    val x: CommunityReward = CommunityReward(),
)
