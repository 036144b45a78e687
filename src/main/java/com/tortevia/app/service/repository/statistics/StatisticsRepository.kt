/*
 * Declares a single server call that records a share.
 */
package com.tortevia.app.service.repository.statistics

import com.tortevia.app.service.common.base.Response

interface StatisticsRepository {
    companion object Factory

    suspend fun shareStatistics(type: Int, groupId: Int): Response<String>
}
