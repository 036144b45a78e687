/*
 * Turns device and phone locations into H3 hexagon cells, turns the repository's gift-pack data
 * into map layers (cell ids, boundary outlines, centre points), and decides when to create or
 * claim gift packs against each campaign's daily limits. Three collectors started from init drive
 * most of the work: device location feeds the current-cell outline and creation, phone location
 * feeds the resolution-6 cell used by digChest, and the first-pack list feeds the guide-stage
 * pack. The map layers appear only after getGiftPackList has started the giftPackInfo collector.
 * Claims share the requestApi flag so only one claim request runs at a time, and refreshData
 * clears the flag when the claim callback returns.
 */
package com.tortevia.app.usecase

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.hexagon.H3UseCase
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.rtk.mode.LocationType
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon
import com.tortevia.app.service.repository.gift.GiftPackInfoMode
import com.tortevia.app.service.repository.gift.GiftPackRepository
import com.tortevia.app.service.repository.gift.TodayCountMode
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.app.utils.LogUtils
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.osmdroid.util.GeoPoint

class GiftPackUseCaseImpl(
    val h3UseCase: H3UseCase,
    val locationPointUseCase: LocationPointUseCase,
    val giftPackRepository: GiftPackRepository,
    val campaignRepository: CampaignRepository,
    val userRepository: UserRepository,
    val geoPulseLiteRepository: GeoPulseLiteRepository
) : GiftPackUseCase {

    /**
     * Read-through handles to repository and location flows, read by value when creating and
     * claiming.
     */
    private val campaignInfoList = campaignRepository.campaignInfoList
    private val deviceLocationInfo = locationPointUseCase.deviceLocationInfo
    private val isInChain = locationPointUseCase.isInChain

    /**
     * Holds the giftPackInfo collector so giftBoxHexagonAdressToPointLists starts at most one
     * while it is active.
     */
    private var giftPackInfoJob: Job? = null

    /**
     * Gift packs keyed by cell address; the normal claim looks up the current cell here and
     * refreshData drops a cell once it is claimed.
     */
    private val _groupedByHexagon = MutableStateFlow<Map<String, List<GiftPackInfoMode>>>(emptyMap())
    private val groupedByHexagon = _groupedByHexagon.asStateFlow()

    /**
     * Resolution-6 cell of the phone location, written by digChestMessageHexagon and sent with
     * digChest.
     */
    private val _digCurrentHexagonAddress = MutableStateFlow("")
    private var digCurrentHexagonAddress = _digCurrentHexagonAddress.asStateFlow()

    /**
     * Today's per-campaign counts, copied from each giftPackInfo emission and compared against
     * dailyClaimLimit when claiming.
     */
    private val _claimGiftPack = MutableStateFlow<List<TodayCountMode>>(emptyList())
    private val claimGiftPack = _claimGiftPack.asStateFlow()

    /**
     * True while a claim request is in flight; both claim paths set it and refreshData clears it.
     */
    private val _requestApi = MutableStateFlow(false)
    override val requestApi = _requestApi.asStateFlow()

    /**
     * Written only in createGiftPack, and only once campaign and count data exist, so until then
     * every location update re-enters createGiftPack.
     */
    private val _currentHexagonAddress = MutableStateFlow("")
    override var currentHexagonAddress = _currentHexagonAddress.asStateFlow()

    private val _currentHexagonPoints = MutableStateFlow<ArrayList<GeoPoint>>(arrayListOf())
    override var currentHexagonPoints = _currentHexagonPoints.asStateFlow()

    // 大礼包 hexagonID 集合
    private val _giftBoxHexagonIds = MutableStateFlow<ArrayList<String>>(arrayListOf())
    override val giftBoxHexagonIds = _giftBoxHexagonIds.asStateFlow()

    // 大礼包 hexagon points 集合
    private val _giftBoxHexagonPoints = MutableStateFlow<ArrayList<List<GeoPoint>>>(arrayListOf())
    override val giftBoxHexagonPoints = _giftBoxHexagonPoints.asStateFlow()

    // 大礼包 中心点坐标 集合
    private val _giftBoxCenterPoints = MutableStateFlow<ArrayList<GiftPackInfoByHexagon>>(arrayListOf())
    override val giftBoxCenterPoints = _giftBoxCenterPoints.asStateFlow()

    /**
     * Unclaimed entries of this list (claimTime null) are the ids sent by claimFirstGiftPack.
     */
    private val _firstGiftPackInfoList = MutableStateFlow<ArrayList<GiftPackInfoMode>>(arrayListOf())
    private val firstGiftPackInfoList = _firstGiftPackInfoList.asStateFlow()

    /**
     * The public claimGiftPack compares the caller's cell with this id to choose the first-pack
     * path; an empty value matches no cell.
     */
    private val _firstGiftPackHexagonId = MutableStateFlow("")
    override val firstGiftPackHexagonId = _firstGiftPackHexagonId.asStateFlow()

    private val _giftPackFirstHexagonPoints = MutableStateFlow<ArrayList<GeoPoint>>(arrayListOf())
    override val giftPackFirstHexagonPoints = _giftPackFirstHexagonPoints.asStateFlow()

    private val _giftPackFirstCenterPoint = MutableStateFlow<GiftPackInfoByHexagon?>(null)
    override val giftPackFirstCenterPoint = _giftPackFirstCenterPoint.asStateFlow()


    // 领取到的红包信息
    private val _receiveGiftPackInfo = MutableStateFlow<ArrayList<GiftPackInfoMode>>(arrayListOf())
    override val receiveGiftPackInfo = _receiveGiftPackInfo.asStateFlow()

    /**
     * Pass-through flows owned by the gift-pack repository, exposed unchanged.
     */
    override val digChestRequestApi = giftPackRepository.digChestRequestApi

    override val digChestToken = giftPackRepository.digChestToken

    override val chainLinkedQuestId = giftPackRepository.chainLinkedId

    override val shine: StateFlow<Boolean> = giftPackRepository.shine

    override val giftPackInfo = giftPackRepository.giftPackInfo

    override val captchaSliderData = giftPackRepository.captchaSliderData

    override val resetSlider = giftPackRepository.resetSlider

    override val claimGiftPackFail = giftPackRepository.claimGiftPackFail

    /**
     * Each observer launches in GlobalScope without keeping its Job, so nothing in this class
     * stops these collectors.
     */
    init {
        observeDeviceLocationPoint()
        observePhoneLocationPoint()
        observeFirstGiftPackInfo()
    }

    // 同步首个红包信息
    override suspend fun syncFirstGiftPackInfo() {
        // Returns as soon as the request is launched; the result arrives through the
        // firstGiftPackInfo collector below.
        GlobalScope.launch(Dispatchers.IO) {
            giftPackRepository.getFirstGiftPackList()
        }
    }

    private fun observeFirstGiftPackInfo(){
        GlobalScope.launch(Dispatchers.IO) {
            // collectLatest cancels only this lambda; analyzeFirstGiftPackInfo runs in its own
            // coroutine, so a newer emission does not stop earlier analysis.
            giftPackRepository.firstGiftPackInfo.collectLatest {
                analyzeFirstGiftPackInfo(it)
            }
        }
    }

    /**
     * Only the first element's hexagonId is used for the id, outline and centre, while the centre
     * point carries the whole list; for a list of three packs, the three packs sit on one centre
     * at the first pack's cell.
     */
    private fun analyzeFirstGiftPackInfo(firstGiftPackList: ArrayList<GiftPackInfoMode>){
        GlobalScope.launch(Dispatchers.IO) {
            _firstGiftPackInfoList.value = firstGiftPackList

            // An empty list clears the first-pack hexagon, outline and centre point.
            if(firstGiftPackList.isEmpty()){
                _firstGiftPackHexagonId.value = ""
                _giftPackFirstHexagonPoints.value = arrayListOf()
                _giftPackFirstCenterPoint.value = null
                return@launch
            }
            _firstGiftPackHexagonId.value = firstGiftPackList.first().hexagonId
            // 第一个点击到的 可领取红包 六边点坐标
            val firstPoints = h3UseCase.cellToBoundary(firstGiftPackList.first().hexagonId).mapTo(arrayListOf<GeoPoint>()) {
                GeoPoint(it.lat, it.lng)
            }
            _giftPackFirstHexagonPoints.value = firstPoints

            val firstCenterPoint = h3UseCase.addressToLatLng(firstGiftPackList.first().hexagonId)

            // 点击到的 大礼包 中心点坐标(第一个)
            val giftPackInfoByHexagon = GiftPackInfoByHexagon(
                firstGiftPackList.first().hexagonId,
                firstCenterPoint.lat,
                firstCenterPoint.lng, firstGiftPackList)
            _giftPackFirstCenterPoint.value = giftPackInfoByHexagon
        }
    }

    private fun observeDeviceLocationPoint() {
        GlobalScope.launch(Dispatchers.IO) {
            locationPointUseCase.deviceLocationInfo.collectLatest {
                getCurrentHexagonInfo(it ?: return@collectLatest)
            }
        }
    }

    private fun observePhoneLocationPoint() {
        GlobalScope.launch(Dispatchers.IO) {
            locationPointUseCase.phoneLocationInfo.collectLatest {
                digChestMessageHexagon(it ?: return@collectLatest)
            }
        }
    }


    /**
     * A pack is claimable when its campaign's claimed count today is below dailyClaimLimit; a
     * missing count counts as 0 and a missing campaign as limit 0. Example: limit 5 with 5 claimed
     * skips the pack, limit 5 with none counted keeps it, an unknown campaign always skips.
     */
    private fun claimGiftPack(
        currentHexagonId: String,
        targetPositionList: List<Float>,
        currentTimeMillisList: List<Long>
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            val containsCurrentHexagonId = groupedByHexagon.value.containsKey(currentHexagonId)

            LogUtils.e("-------containsCurrentHexagonId -> $containsCurrentHexagonId")

            if (!containsCurrentHexagonId) return@launch

            // Early exit before the claim hexagon is recorded; the compareAndSet below is the step
            // that actually reserves the request.
            if (requestApi.value) return@launch

            // Recorded before the request; refreshData resets it to "" if the claim fails.
            geoPulseLiteRepository.setCurrentClaimHexagonId(currentHexagonId)

            val giftPackInfoModeList = groupedByHexagon.value[currentHexagonId]

            val ids = arrayListOf<String>()

            val getPackInfo = arrayListOf<GiftPackInfoMode>()

            giftPackInfoModeList?.forEach {  giftPackInfoMode ->
                val campaignLimitInfo =
                    campaignInfoList.value?.firstOrNull { giftPackInfoMode.campaignID == it.campaignID }
                val claimCountInfo =
                    claimGiftPack.value.firstOrNull { giftPackInfoMode.campaignID == it.campaignID }
                val claimNum = claimCountInfo?.claimGiftPackNum ?: 0L
                val claimLimit = campaignLimitInfo?.dailyClaimLimit ?: 0L
                if (claimNum < claimLimit) {
                    ids.add(giftPackInfoMode.giftPackID)
                    getPackInfo.add(giftPackInfoMode)
                }
            }

            if (ids.isEmpty()) return@launch

            // Only one caller can move the flag from false to true, so two concurrent claims
            // cannot both reach robGiftPack.
            if (!_requestApi.compareAndSet(false, true)) return@launch

            giftPackRepository.robGiftPack(ids, targetPositionList, currentTimeMillisList) {
                // Set before the result is checked, so the packs are shown whether or not the
                // claim succeeded.
                _receiveGiftPackInfo.value = getPackInfo
                refreshData(currentHexagonId, it)
            }
        }
    }



    // 领取首个红包
    private fun claimFirstGiftPack(
        currentHexagonId: String,
        targetPositionList: List<Float>,
        currentTimeMillisList: List<Long>
    ) {
        // This path checks requestApi and then sets it as two steps instead of using
        // compareAndSet.
        GlobalScope.launch(Dispatchers.IO) {
            geoPulseLiteRepository.setCurrentClaimHexagonId(currentHexagonId)
            val ids = arrayListOf<String>()
            firstGiftPackInfoList.value.forEach {
                // 只领取 claimTime 为 null 的红包
                if(it.claimTime == null){
                    ids.add(it.giftPackID)
                }
            }

            if(requestApi.value) return@launch
            _requestApi.value = true

            giftPackRepository.claimFirstGiftPack(ids, targetPositionList, currentTimeMillisList){ isSuccess ->
                //领取回调后，立即将其展示
                _receiveGiftPackInfo.value = firstGiftPackInfoList.value
                refreshData(firstGiftPackHexagonId.value, isSuccess, true)
            }
        }
    }

    /**
     * Clears requestApi first so a later claim can start even on failure. On success it refreshes
     * user info; the guide-stage pack only clears its id, which leaves its outline and centre
     * flows as they were, while a normal pack is removed from all four cell collections.
     */
    private fun refreshData(hexagonId: String, result: Boolean, fristGiftPack: Boolean = false) {
        GlobalScope.launch(Dispatchers.IO) {
            _requestApi.value = false
            if (!result) {
                geoPulseLiteRepository.setCurrentClaimHexagonId("")
                return@launch
            }
            geoPulseLiteRepository.setOpenGiftStatus(true)
            userRepository.geUserInfo()

            //新手指引阶段的红包
            if(fristGiftPack){
                //如果领取成功，将地图上第一个红包去掉
                _firstGiftPackHexagonId.value = ""
                return@launch
            }


            // 清除已被抢红包
            val rawPoints = h3UseCase.cellToBoundary(hexagonId).map { GeoPoint(it.lat, it.lng) }
            val newIds = ArrayList(giftBoxHexagonIds.value)
            val newPoints = ArrayList(giftBoxHexagonPoints.value)
            newIds.remove(hexagonId)
            // Removal depends on the recomputed boundary list being equal, element by element, to
            // the one stored when the layers were built.
            newPoints.remove(rawPoints)

            val newCenterPoints = ArrayList(giftBoxCenterPoints.value)
            newCenterPoints.removeAll { it.hexagonId == hexagonId }
            // Map minus key returns a new map, so the StateFlow emits a new value instead of
            // changing the old map in place.
            _groupedByHexagon.value = groupedByHexagon.value - hexagonId

            _giftBoxHexagonIds.value = newIds
            _giftBoxHexagonPoints.value = newPoints
            _giftBoxCenterPoints.value = newCenterPoints
        }
    }

    // 监听礼包信息，转换为地图上的六边形数据
    @Synchronized
    fun giftBoxHexagonAdressToPointLists(){
        // The method is synchronized and returns while a collector is active, so repeated
        // getGiftPackList calls reuse one collector. It is launched without a dispatcher, so it
        // runs on Dispatchers.Default.
        if (giftPackInfoJob?.isActive == true) return
        giftPackInfoJob = GlobalScope.launch{
            giftPackInfo.collectLatest {
                _claimGiftPack.value = it.claimGiftPack
                giftBoxHexagonAdressToCenterPointLists(it.groupedByHexagon)
            }

        }
    }

    /** 将礼包数据 拆分成 3个集合
     * giftBoxHexagonIds - ID集合
     * giftBoxHexagonPoints - 点坐标集合
     * giftBoxCenterPoints - 中心点坐标 By id 集合
     * */
    private fun giftBoxHexagonAdressToCenterPointLists(giftCells: Map<String, List<GiftPackInfoMode>>){
        // Builds three lists in the same order, so index i of ids, outlines and centres refers to
        // one cell. Two cells give two ids, two outlines (six vertices for a hexagon, five for an
        // H3 pentagon) and two centres.
        GlobalScope.launch {
            val newIds =  arrayListOf<String>()
            val newPoints = arrayListOf<List<GeoPoint>>()
            val newCenterPoints = arrayListOf<GiftPackInfoByHexagon>()
            giftCells.forEach { (id, giftInfos) ->
                val rawPoints = h3UseCase.cellToBoundary(id).map {  GeoPoint(it.lat, it.lng) }
                newIds.add(id)
                newPoints.add(rawPoints)
                val parsedId = h3UseCase.addressToLatLng(id)
                val giftPackInfoByHexagon = GiftPackInfoByHexagon(id ,parsedId.lat, parsedId.lng, giftInfos)
                newCenterPoints.add(giftPackInfoByHexagon)
            }

            // The grouped map is published before the layer lists, so a claim that reads it sees
            // the new cells before they are drawn.
            _groupedByHexagon.value = giftCells
            _giftBoxHexagonIds.value = newIds
            _giftBoxHexagonPoints.value = newPoints
            _giftBoxCenterPoints.value = newCenterPoints
        }
    }

    // 清空大礼包数据
    override fun clearData(){
        // groupedByHexagon is not cleared, so claims still find cells after the map layers are
        // emptied.
        _giftBoxHexagonIds.value = arrayListOf()
        _giftBoxHexagonPoints.value = arrayListOf()
        _giftBoxCenterPoints.value = arrayListOf()
    }

    // 检查当前 hexagon 大礼包情况
    private fun getCurrentHexagonInfo(
        locationInfo: LocationInfo,
    ) {
        // Uses latLngToCellAddress without an explicit resolution, the same call the public
        // claimGiftPack uses for its cell id.
        GlobalScope.launch(Dispatchers.IO) {
            val hexagonId = h3UseCase.latLngToCellAddress(
                locationInfo.latitude,
                locationInfo.longitude
            )

            getCurrentHexagonPoints(hexagonId)

            giftPackRepository.setCurrentHexagonId(hexagonId)

            // Creation is tried only when the cell differs from the last address that
            // createGiftPack committed.
            if (currentHexagonAddress.value != hexagonId) {
                createGiftPack(hexagonId)
            }
        }
    }

    // 计算挖宝箱使用的 6 级六边形地址
    private fun digChestMessageHexagon(locationInfo: LocationInfo) {
        // Resolution 6 is passed explicitly, so this cell is coarser than the default-resolution
        // cell used for creating and claiming.
        GlobalScope.launch(Dispatchers.IO) {
            val hexagonId = h3UseCase.latLngToCellAddress(
                locationInfo.latitude,
                locationInfo.longitude,
                6
            )
            _digCurrentHexagonAddress.value = hexagonId
        }
    }

    fun getCurrentHexagonPoints(hexagonAddress: String) {
        GlobalScope.launch(Dispatchers.IO) {
            _currentHexagonPoints.value = h3UseCase.cellToBoundary(hexagonAddress).mapTo(arrayListOf<GeoPoint>()) { GeoPoint(it.lat, it.lng) }
        }
    }

    /**
     * Exits without committing the address if campaign or count data are missing, so the same cell
     * is retried on the next location update.
     */
    private fun createGiftPack(hexagonAddress: String) {
        GlobalScope.launch(Dispatchers.IO){
            val campaignInfoList = this@GiftPackUseCaseImpl.campaignInfoList.value
            val createCountMode = giftPackInfo.value.claimGiftPack

            if (campaignInfoList.isNullOrEmpty()
                || createCountMode.isEmpty()
            ) return@launch


            // compareAndSet commits the new cell once, so concurrent updates for one move trigger
            // at most one creation.
            val previousHexagonAddress = _currentHexagonAddress.value
            if (previousHexagonAddress == hexagonAddress
                || !_currentHexagonAddress.compareAndSet(previousHexagonAddress, hexagonAddress)
            ) return@launch

            val giftPackCreateLimit = campaignInfoList.associate {
                it.campaignID to it.dailyCreateLimit
            }

            val giftPackClaimLimit = campaignInfoList.associate {
                it.campaignID to it.dailyClaimLimit
            }

            var allowCreate = false

            // Creation is allowed if any campaign is below both limits. Example: campaign A with 3
            // created of limit 3 fails, campaign B with 0 of 2 created and 0 of 2 claimed passes,
            // so a pack is requested.
            giftPackInfo.value.claimGiftPack.forEach {
                val createLimitSet = giftPackCreateLimit[it.campaignID] ?: 0L
                val claimLimitSet = giftPackClaimLimit[it.campaignID] ?: 0L

                val allowCreateCurrent =
                    (it.createGiftPackNum < createLimitSet) && (it.claimGiftPackNum < claimLimitSet)

                if (allowCreateCurrent) {
                    allowCreate = true
                }
            }
            if (allowCreate) {
                giftPackRepository.createGiftPack(currentHexagonAddress.value)
            }
        }
    }

    /**
     * Starts the layer collector after asking for the list; the layers fill in when giftPackInfo
     * emits.
     */
    override suspend fun getGiftPackList(hexagonIdList: ArrayList<LatLng>) {
        giftPackRepository.getGiftPackList(hexagonIdList)
        giftBoxHexagonAdressToPointLists()
    }

    // 所在六边形为首个红包时领取首个红包，否则仅在 RTK 定位下领取普通红包
    override suspend fun claimGiftPack(
        locationInfo: LocationInfo,
        targetPositionList: MutableList<Float>,
        currentTimeMillisList: MutableList<Long>
    ) {
        val id = h3UseCase.latLngToCellAddress(locationInfo.latitude, locationInfo.longitude)

        if(firstGiftPackHexagonId.value == id){
            claimFirstGiftPack(id, targetPositionList, currentTimeMillisList)
        }else{
            // Outside the first-pack cell, only RTK fixed or float fixes claim; any other location
            // type does nothing.
            if(locationInfo.locationType == LocationType.RTK_FIX || locationInfo.locationType == LocationType.RTK_FLOAT){
                claimGiftPack(id, targetPositionList, currentTimeMillisList)
            }
        }
    }

    /**
     * Sends both the resolution-6 dig cell and the default-resolution current cell; the callback
     * refreshes user info on the IO dispatcher.
     */
    override suspend fun digChest(digCount: Int) {
        giftPackRepository.digChest(
            digCount,
            digCurrentHexagonAddress.value,
            currentHexagonAddress.value
        ) {
            GlobalScope.launch(Dispatchers.IO) {
                userRepository.geUserInfo()
            }
        }
    }

    override suspend fun getCaptchaSlider() {
        giftPackRepository.getCaptchaSlider()
    }

    /**
     * 开启新的领取流程时，初始化或清空
     * keepFirst为false时清空首包
     */
    override fun initReceiveGiftPackInfo(keepFirst: Boolean) {
        // Clearing with keepFirst false empties the same three first-pack flows that an empty
        // first-pack list empties, but firstGiftPackInfoList keeps its entries.
        _receiveGiftPackInfo.value = arrayListOf()
        if(!keepFirst){
            _firstGiftPackHexagonId.value = ""
            _giftPackFirstHexagonPoints.value = arrayListOf()
            _giftPackFirstCenterPoint.value = null
        }
    }
}
