/*
 * Lets code outside the module get a StatisticsRepository by calling build on the Factory, without
 * naming the internal StatisticsRepositoryImpl.
 */
package com.tortevia.app.service.repository.statistics

import com.tortevia.app.base.GeoPulseLiteRepository

fun StatisticsRepository.Factory.build(
    geoPulseLiteRepository: GeoPulseLiteRepository,
    statisticsNetworkSource: StatisticsNetworkSource
): StatisticsRepository {
    return StatisticsRepositoryImpl(
        geoPulseLiteRepository,
        statisticsNetworkSource
    )
}
