/*
 * Fills a lazy list with one row per campaign: when invoked with a LazyListScope, it registers
 * campaignList.size items, and each item draws CampaignItem with that row's CampaignInfo plus the
 * shared theme type, app config and callbacks.
 */
package com.tortevia.app.modules.campaign

import androidx.compose.foundation.lazy.LazyListScope
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.config.AppConfigInfo

internal class CampaignListContent(
    private val campaignList: List<CampaignInfo>,
    private val themeType: String,
    private val appConfigInfo: AppConfigInfo,
    private val onClickToken: (String) -> Unit,
    private val refreshData: () -> Unit
): (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Keys are left null, so rows are identified by their position, and every row reports a
        // null content type.
        scope.items(
            count = campaignList.size,
            key = null,
            contentType = { campaignList[it]; null },
            itemContent = { index -> with(campaignList[index]) {
                CampaignItem(
                    themeType = themeType,
                    campaignInfo = this,
                    appConfigInfo = appConfigInfo,
                    onClickToken = onClickToken,
                    refreshData = refreshData
                )
            } }
        )
    }

}
