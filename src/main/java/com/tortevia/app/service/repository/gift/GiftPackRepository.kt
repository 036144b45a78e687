/*
 * Defines the gift-pack data contract between callers and its implementation. Callers observe
 * state through the read-only StateFlows and drive changes through the suspend functions. Some
 * actions report completion through callbacks that default to no-ops, while clue queries return a
 * Response directly.
 */
package com.tortevia.app.service.repository.gift

import com.tortevia.app.service.common.base.Response
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.flow.StateFlow

interface GiftPackRepository {
	val claimGiftPackFail: StateFlow<Boolean>

	val giftPackInfo: StateFlow<GiftPackMode>

	val firstGiftPackInfo: StateFlow<ArrayList<GiftPackInfoMode>>

	val digChestRequestApi: StateFlow<Boolean>

	val digChestToken: StateFlow<DigChestTokenMode>

	val digChestNotes: StateFlow<List<NotesOpenInfoMode>>

	/**
	 * Nullable, so collectors must handle null as well as data.
	 */
	val captchaSliderData: StateFlow<CaptchaSliderData?>

	val chainLinkedId: StateFlow<String?>

	val firstGiftPackInfoList: StateFlow<List<GiftPackInfoMode>>

	val resetSlider: StateFlow<Boolean>

	val shine: StateFlow<Boolean>

	fun setCurrentHexagonId(hexagonId: String)

	suspend fun getFirstGiftPackList()

	/**
	 * Takes a list of coordinates rather than a single id, despite the parameter name.
	 */
	suspend fun getGiftPackList(currentHexagonId: ArrayList<LatLng>)

	suspend fun getCaptchaSlider()

	suspend fun createFirstGiftPack()

	/**
	 * Shares its three-list signature and Boolean callback with robGiftPack.
	 */
	suspend fun claimFirstGiftPack(
		numbers: List<String>,
		trips: List<Float>,
		times: List<Long>,
		callback: (Boolean) -> Unit = {},
	)

	suspend fun upgradeClues(
		id: Int,
		proportion: Int,
		tokenId: String,
	): Response<CluesDetails>

	suspend fun createGiftPack(
		chainLinkedId: String,
		callback: () -> Unit = {},
	)

	suspend fun digChest(
		id: Int,
		tokenId: String,
		owner: String,
		callback: () -> Unit = {},
	)

	suspend fun robGiftPack(
		numbers: List<String>,
		trips: List<Float>,
		times: List<Long>,
		callback: (Boolean) -> Unit = {},
	)

	suspend fun getCluesMyQuest(): Response<ChainLinkedCluesDetailsMode>

	suspend fun getCluesQuestDetails(chainLinkedId: String): Response<ChainLinkedQuestDetailsMode>

	/**
	 * An empty companion named Factory lets extensions such as build be called on the interface
	 * name itself.
	 */
	companion object Factory

}
