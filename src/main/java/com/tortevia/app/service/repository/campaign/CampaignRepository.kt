/*
 * Declares campaign state as two StateFlows refreshed by suspend loaders. The Factory.build
 * extension hides CampaignRepositoryImpl behind the interface for the Koin module.
 */
package com.tortevia.app.service.repository.campaign

import com.tortevia.app.base.GeoPulseLiteRepository
import kotlinx.coroutines.flow.StateFlow

interface CampaignRepository {
    companion object Factory

    val campaignInfoList: StateFlow<List<CampaignInfo>>
    val multipleDetailList: StateFlow<HighMultipleList>
    suspend fun getCampaignList()
    suspend fun getCriticalHitList()
}

fun CampaignRepository.Factory.build(
    campaignNetworkSource: CampaignNetworkSource,
    geoPulseLiteRepository: GeoPulseLiteRepository
): CampaignRepository = CampaignRepositoryImpl(campaignNetworkSource, geoPulseLiteRepository)
