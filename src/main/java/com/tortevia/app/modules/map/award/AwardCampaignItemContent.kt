/*
 * Renders one lazy-list row: pairs the gift pack at an index with its campaign record and the
 * current app config, and passes them to AwardCampaignItem.
 */
package com.tortevia.app.modules.map.award

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoMode

internal class AwardCampaignItemContent(
    private val items: List<GiftPackInfoMode>,
    private val campaignInfoList: State<List<CampaignInfo>?>,
    private val appConfigInfo: State<AppConfigInfo?>,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // Null when the campaign list is not loaded yet or no entry has a matching campaignID.
        val resolvedCampaignInfo = campaignInfoList.value?.firstOrNull {
            it.campaignID == item.campaignID
        }
        AwardCampaignItem(
            item,
            resolvedCampaignInfo,
            appConfigInfo.value,
        )
    }
}
