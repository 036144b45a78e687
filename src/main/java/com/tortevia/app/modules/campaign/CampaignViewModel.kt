/*
 * Holds the campaign screen's state as flows taken straight from repositories: the theme type from
 * the lite store, and the app config and campaign list as StateFlows. getCampaignList starts the
 * repository fetch and ignores its return value, so new data reaches the screen only through
 * campaignInfoList.
 */
package com.tortevia.app.modules.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CampaignViewModel(
    configRepository: ConfigRepository,
    geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository,
    private val campaignRepository: CampaignRepository
): ViewModel() {

    val themeType: Flow<String> = geoPulseLiteStoreRepository.themeType
    val appConfigInfo: StateFlow<AppConfigInfo?> = configRepository.appConfigInfo
    val campaignInfoList: StateFlow<List<CampaignInfo>> = campaignRepository.campaignInfoList

    fun getCampaignList() {
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            campaignRepository.getCampaignList()
        }
    }

}
