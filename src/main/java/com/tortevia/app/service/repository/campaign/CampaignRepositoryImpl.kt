/*
 * Keeps the campaign and critical-hit lists in private MutableStateFlows and exposes them
 * read-only. Each loader calls the network source and overwrites its flow only on success.
 */
package com.tortevia.app.service.repository.campaign

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.user.PhoneNoMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CampaignRepositoryImpl(
    val campaignNetworkSource: CampaignNetworkSource,
    val geoPulseLiteRepository: GeoPulseLiteRepository
) : CampaignRepository {

    private val _campaignInfoList = MutableStateFlow<List<CampaignInfo>>(emptyList())
    override val campaignInfoList: StateFlow<List<CampaignInfo>> = _campaignInfoList.asStateFlow()

    private val _multipleDetailList = MutableStateFlow(HighMultipleList())
    override val multipleDetailList: StateFlow<HighMultipleList> = _multipleDetailList.asStateFlow()

    override suspend fun getCampaignList() {
        // Identifies the player by the stored pnhoneNo and stamps the request in Unix seconds.
        val mode = PhoneNoMode(geoPulseLiteRepository.pnhoneNo.value, System.currentTimeMillis() / 1000)
        val result = campaignNetworkSource.getCampaignList(mode)
        // A Failure is dropped without notice, so the previous list stays visible; at first that
        // list is empty.
        if (result is Response.Success) _campaignInfoList.value = result.data
    }

    override suspend fun getCriticalHitList() {
        val result = campaignNetworkSource.getCriticalHitList()
        // A null payload becomes an empty list, which replaces whatever was shown before.
        if (result is Response.Success) _multipleDetailList.value = HighMultipleList(result.data ?: emptyList())
    }
}
