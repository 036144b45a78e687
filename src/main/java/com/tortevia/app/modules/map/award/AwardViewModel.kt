/*
 * Exposes award-screen state taken from config, campaign, gift-pack, notes and store sources, and
 * lets the screen close a dig or regular gift pack or record a share. Each action runs as a
 * coroutine in viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.tortevia.app.modules.map.award

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.modules.map.notes.NotesUseCase
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.usecase.GiftPackUseCase
import com.tortevia.app.usecase.StatisticsUseCase
import com.tortevia.app.utils.LogUtils
import kotlinx.coroutines.launch

/**
 * configRepository is a plain constructor parameter, not a property, so only its appConfigInfo is
 * kept after construction.
 */
class AwardViewModel (
    configRepository: ConfigRepository,
    val notesUseCase: NotesUseCase,
    val giftPackUseCase: GiftPackUseCase,
    val shareStatisticsUseCase: StatisticsUseCase,
    val campaignRepository: CampaignRepository,
    val geoPulseLiteRepository: GeoPulseLiteRepository,
    val liteStoreRepository: GeoPulseLiteStoreRepository
) : ViewModel() {

    /**
     * Each value is read once from its source when the view model is built.
     */
    val themeType= liteStoreRepository.themeType

    val receiveGiftPackInfo = giftPackUseCase.receiveGiftPackInfo
    val campaignInfoList = campaignRepository.campaignInfoList
    val appConfigInfo = configRepository.appConfigInfo
    val openDigGiftMultiple = geoPulseLiteRepository.openDigGiftMultiple
    val digChestToken = giftPackUseCase.digChestToken
    val autoClaim= liteStoreRepository.autoClaim
    val digChestNotes = notesUseCase.digChestNotes
    val chainLinkedQuestId = giftPackUseCase.chainLinkedQuestId

    fun closeDigGiftPack()
    {
        viewModelScope.launch {
            geoPulseLiteRepository.setOpenDigGiftStatus(false)
            LogUtils.e("跳转到Dig奖品页面---->osm setOpenDigGiftStatus")
        }
    }

    fun closeGiftPack(isNotFirstGiftPack:Boolean)
    {
        // Within this one coroutine the pack info is reset before the open flag and claimed
        // hexagon id are cleared.
        viewModelScope.launch {
            giftPackUseCase.initReceiveGiftPackInfo(isNotFirstGiftPack)
            geoPulseLiteRepository.setOpenGiftStatus(false)
            geoPulseLiteRepository.setCurrentClaimHexagonId("")
        }
    }


    /**
     * With the default type, shareStatistics(platform = 2) sends type 3 and platform 2.
     */
    fun shareStatistics(type:Int=3,platform:Int)
    {
        viewModelScope.launch {
            shareStatisticsUseCase.shareStatistics(type,platform)
        }
    }

}
