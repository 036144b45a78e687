/*
 * Factory extension that creates a LeaderboardRepository as a LeaderboardRepositoryImpl from the
 * given network source and GeoPulseLiteRepository.
 */
package com.tortevia.app.service.repository.leaderboard

import com.tortevia.app.base.GeoPulseLiteRepository

internal fun LeaderboardRepository.Factory.build(
    leaderboardNetworkSource: LeaderboardNetworkSource,
    geoPulseLiteRepository: GeoPulseLiteRepository
): LeaderboardRepository = LeaderboardRepositoryImpl(leaderboardNetworkSource, geoPulseLiteRepository)
