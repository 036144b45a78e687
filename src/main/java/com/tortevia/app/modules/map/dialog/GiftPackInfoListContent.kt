/*
 * Fills a lazy list with one campaign item per gift pack of the given hexagon, naming each item
 * after the campaign whose ID matches the pack's campaign ID.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon

internal class GiftPackInfoListContent(
    private val giftPackInfoByHexagon: GiftPackInfoByHexagon,
    private val campaignInfoList: List<CampaignInfo>,
    private val appConfigInfo: AppConfigInfo
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // Each pack's campaign is found by linear search; with duplicate IDs the first match wins,
        // and no match gives a null name.
        lazyColumn.itemsIndexed(
            items = giftPackInfoByHexagon.giftPackInfoList
        ) { _, giftPackInfo ->
            val campaignInfo = campaignInfoList.firstOrNull { campaignInfo ->
                campaignInfo.campaignID == giftPackInfo.campaignID
            }
            CampaignItem(
                giftPackInfo = giftPackInfo,
                campaignName = campaignInfo?.name,
                appConfigInfo = appConfigInfo,
                isNotFirstGiftPack = true
            )
        }
    }
}
