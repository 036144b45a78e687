/*
 * Declares the gift pack use case. It exposes StateFlows for the player's current hexagon, the
 * hexagons holding gift boxes with their outlines and centre points, the first gift pack, claim
 * and dig-chest busy flags, and captcha slider state. Suspend calls load packs for a list of H3
 * cells, claim, dig and fetch the slider; the plain calls reset state. Callers observe the flows
 * and run the suspend calls from coroutines.
 */
package com.tortevia.app.usecase

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.hexagon.H3UseCase
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.gift.CaptchaSliderData
import com.tortevia.app.service.repository.gift.DigChestTokenMode
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon
import com.tortevia.app.service.repository.gift.GiftPackInfoMode
import com.tortevia.app.service.repository.gift.GiftPackMode
import com.tortevia.app.service.repository.gift.GiftPackRepository
import com.tortevia.app.service.repository.user.UserRepository
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.flow.StateFlow
import org.osmdroid.util.GeoPoint

interface GiftPackUseCase {
    companion object Factory

    val requestApi: StateFlow<Boolean>
    val currentHexagonAddress: StateFlow<String>
    val currentHexagonPoints: StateFlow<ArrayList<GeoPoint>>
    val giftBoxHexagonIds: StateFlow<ArrayList<String>>
    val giftBoxHexagonPoints: StateFlow<ArrayList<List<GeoPoint>>>
    val giftBoxCenterPoints: StateFlow<ArrayList<GiftPackInfoByHexagon>>
    val firstGiftPackHexagonId: StateFlow<String>
    val giftPackFirstHexagonPoints: StateFlow<ArrayList<GeoPoint>>
    val giftPackFirstCenterPoint: StateFlow<GiftPackInfoByHexagon?>
    val receiveGiftPackInfo: StateFlow<ArrayList<GiftPackInfoMode>>
    val digChestRequestApi: StateFlow<Boolean>
    val digChestToken: StateFlow<DigChestTokenMode>
    val chainLinkedQuestId: StateFlow<String?>
    val shine: StateFlow<Boolean>
    val giftPackInfo: StateFlow<GiftPackMode>
    val captchaSliderData: StateFlow<CaptchaSliderData?>
    val resetSlider: StateFlow<Boolean>
    val claimGiftPackFail: StateFlow<Boolean>
    suspend fun syncFirstGiftPackInfo()
    fun clearData()
    suspend fun getGiftPackList(hexagonIdList: ArrayList<LatLng>)
    /**
     * Takes the LocationInfo plus a Float list and a Long list. Both lists are typed MutableList,
     * so the implementation may change them; pass copies if the caller keeps using them.
     */
    suspend fun claimGiftPack(
        locationInfo: LocationInfo,
        targetPositionList: MutableList<Float>,
        currentTimeMillisList: MutableList<Long>
    )
    suspend fun digChest(digCount: Int)
    suspend fun getCaptchaSlider()
    fun initReceiveGiftPackInfo(keepFirst: Boolean)
}

/**
 * Hands the six dependencies straight to the same-position parameters of GiftPackUseCaseImpl,
 * typed as the interface.
 */
fun GiftPackUseCase.Factory.build(
    h3UseCase: H3UseCase,
    locationPointUseCase: LocationPointUseCase,
    giftPackRepository: GiftPackRepository,
    campaignRepository: CampaignRepository,
    userRepository: UserRepository,
    geoPulseLiteRepository: GeoPulseLiteRepository
): GiftPackUseCase = GiftPackUseCaseImpl(
    h3UseCase, locationPointUseCase, giftPackRepository, campaignRepository, userRepository, geoPulseLiteRepository
)
