/*
 * Keeps the gift-pack state for the map screen and wraps each gift-pack network call with guards
 * and follow-up reloads. Each request carries the phone number and a Unix-seconds timestamp, and
 * results go into private MutableStateFlows that are exposed read-only. Boolean flows act as
 * in-flight guards, so a second call made while one is pending returns at once. Short pulses (a
 * flag flipped and restored after a delay) signal the UI. Successful creations and claims reload
 * the list by reusing the last coordinates, and failed claims fetch a new captcha that later
 * claims read.
 */
package com.tortevia.app.service.repository.gift

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.common.base.map
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.PhoneNoMode
import com.tortevia.app.usecase.SubsidiaryUseCase
import com.tortevia.app.utils.LogUtils
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class GiftPackRepositoryImpl(
    val giftPackNetworkSource: GiftPackNetworkSource,
    val geoPulseLiteRepository: GeoPulseLiteRepository,
    val subsidiaryUseCase: SubsidiaryUseCase,
    val configRepository: ConfigRepository,
    val geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository
) : GiftPackRepository {
    /**
     * The last corner list given to getGiftPackList. refreshData, createGiftPack and robGiftPack
     * reuse it to reload the same area. It starts empty, so a reload made before the first list
     * request sends no coordinates.
     */
    private var currentFourLatLngArray = arrayListOf<LatLng>()

    /**
     * Its value is read at call time in every request body, so each request uses the current
     * number.
     */
    private val phoneNo = geoPulseLiteRepository.pnhoneNo
    private val appConfigInfo = configRepository.appConfigInfo

    /**
     * Pulsed to true for 2400 ms by refreshData after a pack is created.
     */
    private val _shine = MutableStateFlow(false)
    override val shine = _shine.asStateFlow()

    private val _resetSlider = MutableStateFlow(false)
    override val resetSlider = _resetSlider.asStateFlow()
    /**
     * Rests at true and dips to false for 800 ms when a claim failure is shown by snackbar. This
     * is the opposite of resetSlider, which rests at false.
     */
    private val _claimGiftPackFail = MutableStateFlow(true)
    override val claimGiftPackFail = _claimGiftPackFail.asStateFlow()

    /**
     * Holds the last list response with giftList grouped by hexagonId. The map is empty once every
     * campaign's daily packs are used.
     */
    private val _giftPackInfo = MutableStateFlow(GiftPackMode())
    override val giftPackInfo = _giftPackInfo.asStateFlow()

    /**
     * Holds only the first-pack entries whose claimTime is null. firstGiftPackInfoList below holds
     * every entry.
     */
    private val _firstGiftPackInfo = MutableStateFlow(arrayListOf<GiftPackInfoMode>())
    override val firstGiftPackInfo = _firstGiftPackInfo.asStateFlow()

    private val _firstGiftPackInfoList = MutableStateFlow(listOf<GiftPackInfoMode>())
    override val firstGiftPackInfoList = _firstGiftPackInfoList.asStateFlow()

    /**
     * True while digChest runs. On success it stays true for an extra 1000 ms.
     */
    private val _digChestRequestApi = MutableStateFlow(false)
    override val digChestRequestApi = _digChestRequestApi.asStateFlow()

    private val _digChestToken = MutableStateFlow(DigChestTokenMode())
    override val digChestToken = _digChestToken.asStateFlow()

    private val _digChestNotes = MutableStateFlow(listOf<NotesOpenInfoMode>())
    override val digChestNotes = _digChestNotes.asStateFlow()

    /**
     * Cleared at the start of each claim or dig and set from the response on success.
     */
    private val _chainLinkedId = MutableStateFlow<String?>(null)
    override val chainLinkedId = _chainLinkedId.asStateFlow()

    /**
     * Null until getCaptchaSlider succeeds. Until then, claims send an empty verifyId and a
     * targetPosition of 0.
     */
    private val _captchaSliderData = MutableStateFlow<CaptchaSliderData?>(null)
    override val captchaSliderData = _captchaSliderData.asStateFlow()

    /**
     * Fire-and-forget on the IO dispatcher. getGiftPackList finishes, or returns early from its
     * guards, before shine turns on, so the glow and vibration follow the reload.
     */
    private fun refreshData() {
        GlobalScope.launch(Dispatchers.IO) {
            LogUtils.e("-----------> getGiftPackList======4")
            getGiftPackList(currentFourLatLngArray)
            _shine.value = true
            subsidiaryUseCase.openVibrate()
            delay(2400)
            _shine.value = false
        }
    }

    /**
     * Empty until setCurrentHexagonId is called. createFirstGiftPack suspends until it holds a
     * non-empty id.
     */
    private val _currentHexagonId = MutableStateFlow("")
    private val currentHexagonId = _currentHexagonId.asStateFlow()

    /**
     * While true, createFirstGiftPack returns without sending a request. It is cleared on a failed
     * create or when the first-pack list comes back null or empty.
     */
    private val resultCreateFirstGiftPack = MutableStateFlow(false)

    /**
     * Each guard is set before its network call and cleared in both the Success and Failure
     * branches.
     */
    private val requestGiftPackListStatus = MutableStateFlow(false)
    private val requestRobGiftPackStatus = MutableStateFlow(false)
    private val requestClaimFirstGiftPackStatus = MutableStateFlow(false)
    private val _giftPackAfterReceiving = MutableStateFlow(false)
    private val giftPackAfterReceiving = _giftPackAfterReceiving.asStateFlow()

    private val autoClaim = geoPulseLiteStoreRepository.autoClaim

    /**
     * While true and autoClaim is on, robGiftPack returns without sending a request.
     */
    private val _apiRequestError = MutableStateFlow(false)
    private val apiRequestError = _apiRequestError.asStateFlow()
    /**
     * This only acts when autoClaim is on. It opens the 300000 ms (5 * 60 * 1000) window in the
     * background and returns at once, so the caller is not held for the window.
     */
    private suspend fun resetRequest() {
        // Only an explicit false skips the window. A null from an empty autoClaim flow still opens
        // it.
        if (autoClaim.firstOrNull() == false) {
            return
        }
        _apiRequestError.value = true
        GlobalScope.launch {
            delay(5 * 60 * 1000)
            _apiRequestError.value = false
        }
    }
    private fun setSnackBarMessage(message: String, type: SnackBarLabel = SnackBarLabel.ERROR) {
        geoPulseLiteRepository.setSnackBarMessage(message, type)
    }

    override suspend fun createFirstGiftPack() {
        // Waits for the player's cell, which the first device fix sets.
        currentHexagonId.first { it.isNotEmpty() }
        // The guard is set before the request, so a second caller that is waiting returns here. A
        // Success with data false leaves the guard set, and no further create is tried.
        if (resultCreateFirstGiftPack.value) {
            return
        }
        resultCreateFirstGiftPack.value = true
        val requestMode =
            CreateGifePackFirstMode(phoneNo.value, currentHexagonId.value, System.currentTimeMillis() / 1000)
        val response = giftPackNetworkSource.createFirstGiftPack(requestMode)
        if (response is Response.Success) {
            if (response.data == true) {
                resultCreateFirstGiftPack.value = true
                getFirstGiftPackList()
            }
        } else {
            resultCreateFirstGiftPack.value = false
        }
    }

    override// 获取礼包
    suspend fun getGiftPackList(currentFourLatLngArray: ArrayList<LatLng>) {
        // Returns early while a list request is in flight, or once the daily-quota flag has been
        // set.
        if (requestGiftPackListStatus.value) {
            return
        }
        if (giftPackAfterReceiving.value) {
            return
        }
        requestGiftPackListStatus.value = true
        this.currentFourLatLngArray = currentFourLatLngArray
        // 创建 ArrayList 来存储 List
        val resultList = arrayListOf<ArrayList<Double>>()
        // Each LatLng becomes a two-element [lat, lng] list, so four corners give four pairs.
        currentFourLatLngArray.forEach { latLng ->
            // 创建包含 lat 和 lng 的 ArrayList
            val latLngPair = arrayListOf<Double>(latLng.lat, latLng.lng)
            // 将 ArrayList 添加到最终的 arrayList 中
            resultList.add(latLngPair)
        }
        // 确保格式化后的数据为正确的 List<List<Double>>
        val requestMode = CoordinatesRequestMode(phoneNo.value, resultList, System.currentTimeMillis() / 1000)
        val response = giftPackNetworkSource.getGiftPackList(requestMode)
        if (response is Response.Success) {
            requestGiftPackListStatus.value = false
            // A null body is treated as an empty GiftPackMode.
            val data = response.data ?: GiftPackMode()
            // Set only when every campaign in a non-empty claimGiftPack list has used its daily
            // packs; it is never set back to false here, and every later call then returns at the
            // check above.
            _giftPackAfterReceiving.value = data.claimGiftPack.isNotEmpty() && data.claimGiftPack.all { it.allClaimedGiftPackNum >= it.dailyGiftPackNum }
            // Example: claimGiftPack entries (claimed 3 of 3) and (claimed 2 of 5) give false,
            // because 2 < 5. An empty list also gives false.
            if (!giftPackAfterReceiving.value) {
                // The grouped map is passed as copy's first argument, and the other fields are
                // kept from the response.
                val results = data.giftList.groupBy { it.hexagonId }
                _giftPackInfo.value = data.copy(results)
            } else {
                _giftPackInfo.value = data.copy(mapOf())
            }
        } else if (response is Response.Failure) {
            requestGiftPackListStatus.value = false
            // A null message is shown as an empty string.
            setSnackBarMessage(response.message ?: "")
        }
    }

    override// 创建礼包
    suspend fun createGiftPack(hexagonId: String, onSuccess: () -> Unit) {
        // The work runs in GlobalScope, so this suspend function returns before the request
        // completes, and onSuccess is invoked on that coroutine.
        GlobalScope.launch {
            val requestMode = CreateGifePackRequestMode(phoneNo.value, hexagonId, System.currentTimeMillis() / 1000)
            val response = giftPackNetworkSource.createGiftPack(requestMode)
            if (response is Response.Success) {
                if (response.data == true) {
                    onSuccess()
                    // onSuccess runs before the reload starts.
                    refreshData()
                }
            } else if (response is Response.Failure) {
                setSnackBarMessage(response.message ?: "")
                // On code 604 the list is reloaded directly, without the shine pulse.
                if (response.code == 604) {
                    LogUtils.e("-----------> getGiftPackList======5")
                    getGiftPackList(currentFourLatLngArray)
                }
            }
        }
    }

    override suspend fun robGiftPack(
        ids: List<String>,
        scores: List<Float>,
        steps: List<Long>,
        onResult: (Boolean) -> Unit
    ) {
        // This is cleared before the guards, so even a call that returns early clears the previous
        // chain id.
        _chainLinkedId.value = null
        if (requestRobGiftPackStatus.value) {
            return
        }
        // Skipped while the 5-minute error window is open and autoClaim is on.
        if (autoClaim.firstOrNull() == true && apiRequestError.value) {
            return
        }
        requestRobGiftPackStatus.value = true
        val requestMode = GifePackVerifyRequestMode(
            phoneNo.value, captchaSliderData.value?.verifyId ?: "", captchaSliderData.value?.targetPosition ?: 0,
            scores, steps, ids, System.currentTimeMillis() / 1000
        )
        val response = giftPackNetworkSource.robGiftPack(requestMode)
        if (response is Response.Success) {
            _chainLinkedId.value = response.data
            requestRobGiftPackStatus.value = false
            onResult(true)
            // The reload happens after onResult. It may return early if a list request is in
            // flight or the quota flag is set.
            getGiftPackList(currentFourLatLngArray)
        } else if (response is Response.Failure) {
            requestRobGiftPackStatus.value = false
            // The guard is cleared first, so the next attempt is not blocked. Then the error
            // window may open, the callback runs, and a fresh captcha is fetched before the UI
            // pulse.
            resetRequest()
            onResult(false)
            getCaptchaSlider()
            // When the message contains this text, the failure is reported through the resetSlider
            // pulse instead of a snackbar.
            if (response.message?.contains("unexpected end of stream on") == true) {
                _resetSlider.value = true
                delay(800)
                _resetSlider.value = false
            } else {
                setSnackBarMessage(response.message ?: "")
                _claimGiftPackFail.value = false
                delay(800)
                _claimGiftPackFail.value = true
            }
            // On codes 604 or 601 the list reload starts only after the 800 ms pulse has ended.
            if (response.code == 604 || response.code == 601) {
                getGiftPackList(currentFourLatLngArray)
            }
        }
    }

    override// 挖宝
    /**
     * The multiple is stored, and the dig-open status is set to false before the request. The
     * status becomes true again only when the response carries tokens.
     */
    suspend fun digChest(multiple: Int, hexagonId: String, chainLinkId: String, onSuccess: () -> Unit) {
        _digChestNotes.value = listOf()
        _chainLinkedId.value = null
        _digChestRequestApi.value = true
        geoPulseLiteRepository.setOpenDigGiftMultiple(multiple)
        geoPulseLiteRepository.setOpenDigGiftStatus(false)
        val requestMode =
            DigChestRequestMode(phoneNo.value, multiple, System.currentTimeMillis() / 1000, hexagonId, chainLinkId)
        val response = giftPackNetworkSource.digChest(requestMode)
        if (response is Response.Failure) {
            _digChestRequestApi.value = false
            setSnackBarMessage(response.message ?: "")
            return
        }
        // On success, the request flag stays up for 1000 ms before the result is applied.
        delay(1000)
        _digChestRequestApi.value = false
        val success = response as Response.Success
        // onSuccess and the token update happen only when tokens is non-null. Notes and
        // chainLinkQuestID are applied separately, each from its own field.
        success.data?.tokens?.let {
            onSuccess()
            _digChestToken.value = DigChestTokenMode(it)
            geoPulseLiteRepository.setOpenDigGiftStatus(true)
        }
        success.data?.notes?.let { _digChestNotes.value = it }
        _chainLinkedId.value = success.data?.chainLinkQuestID
    }

    override// 获取验证码
    suspend fun getCaptchaSlider() {
        // A null config falls back to a default AppConfigInfo. When slideSwitch is off, nothing is
        // fetched and captchaSliderData keeps its previous value.
        if (!(appConfigInfo.value ?: AppConfigInfo()).slideSwitch) {
            return
        }
        // The value returned by map is discarded, and the flow is updated inside the lambda.
        giftPackNetworkSource.getCaptchaSlider().map { response ->
            _captchaSliderData.value = response
        }
    }

    /**
     * A null or empty result clears the create guard and calls createFirstGiftPack. On a true
     * result, that call comes back here. It waits until a hexagon id has been set.
     */
    override suspend fun getFirstGiftPackList() {
        val requestMode = QueryGifePackFirstMode(phoneNo.value, System.currentTimeMillis() / 1000)
        val response = giftPackNetworkSource.getFirstGiftPackList(requestMode)
        if (response is Response.Failure) {
            setSnackBarMessage(response.message ?: "")
            return
        }
        val data = (response as Response.Success).data
        if (data == null) {
            resultCreateFirstGiftPack.value = false
            createFirstGiftPack()
            return
        }
        // Example: three entries with one already claimed give a full list of 3 and an unclaimed
        // list of 2.
        if (data.isNotEmpty()) {
            _firstGiftPackInfoList.value = data
            val _giftPackInfoList = arrayListOf<GiftPackInfoMode>()
            data.forEach {
                if (it.claimTime == null) {
                    _giftPackInfoList.add(it)
                }
            }
            _firstGiftPackInfo.value = _giftPackInfoList
        } else {
            resultCreateFirstGiftPack.value = false
            createFirstGiftPack()
        }
    }

    /**
     * Follows robGiftPack's flow but has no autoClaim error window, and a result never triggers a
     * list reload.
     */
    override suspend fun claimFirstGiftPack(
        ids: List<String>,
        scores: List<Float>,
        steps: List<Long>,
        onResult: (Boolean) -> Unit
    ) {
        _chainLinkedId.value = null
        if (requestClaimFirstGiftPackStatus.value) {
            return
        }
        requestClaimFirstGiftPackStatus.value = true
        val requestMode = GifePackVerifyRequestMode(
            phoneNo.value,
            captchaSliderData.value?.verifyId ?: "",
            captchaSliderData.value?.targetPosition ?: 0,
            scores,
            steps,
            ids,
            System.currentTimeMillis() / 1000
        )
        val response = giftPackNetworkSource.claimFirstGiftPack(requestMode)
        if (response is Response.Success) {
            _chainLinkedId.value = response.data
            requestClaimFirstGiftPackStatus.value = false
            onResult(true)
        } else if (response is Response.Failure) {
            requestClaimFirstGiftPackStatus.value = false
            onResult(false)
            getCaptchaSlider()
            if (response.message?.contains("unexpected end of stream on") == true) {
                _resetSlider.value = true
                delay(800)
                _resetSlider.value = false
            } else {
                setSnackBarMessage(response.message ?: "")
                _claimGiftPackFail.value = false
                delay(800)
                _claimGiftPackFail.value = true
            }
        }
    }

    override fun setCurrentHexagonId(hexagonId: String) {
        // Setting a non-empty id lets a createFirstGiftPack call that is waiting continue.
        _currentHexagonId.value = hexagonId
    }

    /**
     * This and the two methods below only build a request with the current phone number and
     * timestamp and return the network response unchanged, without touching any state.
     */
    override suspend fun getCluesMyQuest(): Response<ChainLinkedCluesDetailsMode> {
        val requestMode = PhoneNoMode(phoneNo.value, System.currentTimeMillis() / 1000)
        return giftPackNetworkSource.getCluesMyQuest(requestMode)
    }

    override suspend fun getCluesQuestDetails(questId: String): Response<ChainLinkedQuestDetailsMode> {
        val requestMode = ChainLinkedQuestQueryMode(phoneNo.value, questId, System.currentTimeMillis() / 1000)
        return giftPackNetworkSource.getCluesQuestDetails(requestMode)
    }

    override suspend fun upgradeClues(stage: Int, level: Int, questId: String): Response<CluesDetails> {
        val requestMode =
            ChainLinkedUpgradeCluesMode(phoneNo.value, questId, stage, level, System.currentTimeMillis() / 1000)
        return giftPackNetworkSource.upgradeClues(requestMode)
    }
}
