/*
 * Puts a use-case layer over StatisticsRepository, with a Factory.build extension returning the
 * single implementation.
 */
package com.tortevia.app.usecase

import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.statistics.StatisticsRepository

/** Records a share (type, platform or group) on the server. */
interface StatisticsUseCase {
    companion object Factory

    suspend fun shareStatistics(type: Int, groupId: Int): Response<String>
}

fun StatisticsUseCase.Factory.build(statisticsRepository: StatisticsRepository): StatisticsUseCase =
    StatisticsUseCaseImpl(statisticsRepository)

class StatisticsUseCaseImpl(private val statisticsRepository: StatisticsRepository) : StatisticsUseCase {
    // Adds no logic: the repository's Response, success or failure, comes back unchanged.
    override suspend fun shareStatistics(type: Int, groupId: Int) = statisticsRepository.shareStatistics(type, groupId)
}
