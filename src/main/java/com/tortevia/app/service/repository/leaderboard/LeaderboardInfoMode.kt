/*
 * Holds one leaderboard entry; every field has a default, so serialized input missing keys still
 * decodes.
 */
package com.tortevia.app.service.repository.leaderboard

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LeaderboardInfoMode(
    val count: String = "",
    val rank: Long = 0,
    val userName: String = "",
    val avatarUrl: String? = "",
    val walletAddress: String = "",
)
