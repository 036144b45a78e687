/*
 * Declares the leaderboard and own-ranking flows, a loader with a nullable type, and a reset.
 */
package com.tortevia.app.service.repository.leaderboard

import kotlinx.coroutines.flow.StateFlow

interface LeaderboardRepository {
    companion object Factory

    val leaderboardList: StateFlow<ArrayList<LeaderboardInfoMode>>
    val userRankingData: StateFlow<LeaderboardInfoMode>
    suspend fun getLeaderboard(type: String?)
    fun resetLeaderboardData()
}
