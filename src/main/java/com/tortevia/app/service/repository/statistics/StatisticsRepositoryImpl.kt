/*
 * Builds a StatisticsModel from the current phone number, the given type and group id, and the
 * time in epoch seconds. It passes the model to the network source and returns that Response
 * unchanged.
 */
package com.tortevia.app.service.repository.statistics

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.service.common.base.Response
import kotlinx.coroutines.flow.StateFlow

internal class StatisticsRepositoryImpl(
    val geoPulseLiteRepository: GeoPulseLiteRepository,
    val statisticsNetworkSource: StatisticsNetworkSource
) : StatisticsRepository {
    private val phoneNo: StateFlow<String> = geoPulseLiteRepository.pnhoneNo

    override suspend fun shareStatistics(type: Int, groupId: Int): Response<String> {
        // Integer division truncates the milliseconds, so 1700000000999 becomes 1700000000.
        val model = StatisticsModel(
            phoneNo.value,
            type,
            groupId,
            System.currentTimeMillis() / 1000
        )
        return statisticsNetworkSource.shareStatistics(model)
    }

}
