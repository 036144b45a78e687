/*
 * Pairs userRanking with the leaderboards list; missing keys decode to a blank entry and an empty
 * list.
 */
package com.tortevia.app.service.repository.leaderboard

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LeaderboardMode(
    val userRanking: LeaderboardInfoMode? = LeaderboardInfoMode(),
    val leaderboards: List<LeaderboardInfoMode> = emptyList(),

    )
