/*
 * Backs a map screen. It keeps the camera's zoom, map orientation, sensor azimuth and visible
 * corners in its own state flows, and re-exposes flows owned by repositories and use cases for
 * location, gift packs, clues and dialogs. Map movement drives the data path: toHexagonCoord
 * stores the visible corners and rebuilds hexagon outlines on the IO dispatcher, then
 * syncGiftPackList uses those corners and the current zoom to fetch or clear gift packs. Claims
 * use the device location first and fall back to the phone's location. Several setters launch a
 * coroutine, so their state may change only after the call returns.
 */
package com.tortevia.app.modules.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.hexagon.H3UseCase
import com.tortevia.app.modules.gameplay.clues.CluesRewardUseCase
import com.tortevia.app.modules.map.notes.NotesUseCase
import com.tortevia.app.modules.map.osm.INIT_MAP_ZOOM
import com.tortevia.app.modules.map.osm.MAX_MAP_ZOOM
import com.tortevia.app.modules.map.osm.MIN_MAP_ZOOM
import com.tortevia.app.modules.map.osm.mapScope
import com.tortevia.app.modules.map.widget.onSensorAzimuth
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.app.usecase.GiftPackUseCase
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.osmdroid.util.GeoPoint

/**
 * The collaborators are public vals, so a screen can reach them directly as well as through the
 * flows this class re-exposes.
 */
class OpenStreetMapViewModel(
    val configRepository: ConfigRepository,
    val h3UseCase: H3UseCase,
    val locationPointUseCase: LocationPointUseCase,
    val giftPackUseCase: GiftPackUseCase,
    val notesUseCase: NotesUseCase,
    val cluesRewardUseCase: CluesRewardUseCase,
    val userRepository: UserRepository,
    val campaignRepository: CampaignRepository,
    val geoPulseLiteRepository: GeoPulseLiteRepository,
    val geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository,
) : ViewModel() {

    val themeType = geoPulseLiteStoreRepository.themeType
    /**
     * Starts true and is public and mutable; no method in this class writes it, so callers own its
     * updates.
     */
    val initMapStatus = MutableStateFlow(true)
    private val _zoomLevel = MutableStateFlow(INIT_MAP_ZOOM)
    val zoomLevel: StateFlow<Double> = _zoomLevel.asStateFlow()
    private val _robotAzimuth = MutableStateFlow(0f)
    val robotAzimuth: StateFlow<Float> = _robotAzimuth.asStateFlow()
    private val _mapOrientation = MutableStateFlow(0f)
    val mapOrientation: StateFlow<Float> = _mapOrientation.asStateFlow()
    /**
     * Holds the corner points last passed to toHexagonCoord. It starts empty, so a
     * syncGiftPackList call before any map move sends an empty list.
     */
    private val _fourPoints = MutableStateFlow(arrayListOf<LatLng>())
    private val fourPoints = _fourPoints.asStateFlow()

    val appConfigInfo = configRepository.appConfigInfo
    val userInfo = userRepository.userInfoMode
    val autoClaim = geoPulseLiteStoreRepository.autoClaim
    val currentClaimHexagonId = geoPulseLiteRepository.currentClaimHexagonId

    /**
     * Starts true; setUserInteracting writes it from a launched coroutine rather than at once.
     */
    val isUserInteracting = MutableStateFlow(true)

    /**
     * Location related.
     */
    val speed = locationPointUseCase.speed
    val gpsBearingDeg = locationPointUseCase.gpsBearingDeg
    val phoneLocationPoint = locationPointUseCase.phoneLocationInfo
    val deviceLocationPoint = locationPointUseCase.deviceLocationInfo
    val motionLocationPonitsPath = locationPointUseCase.motionLocationPonitsPath

    /**
     * Hexagon lines.
     */
    private val _hexagonPoints = MutableStateFlow(arrayListOf<List<GeoPoint>>())
    val hexagonPoints: StateFlow<ArrayList<List<GeoPoint>>> = _hexagonPoints.asStateFlow()

    /**
     * These gift pack flows belong to GiftPackUseCase; this class only exposes them, and all
     * writes happen in the use case.
     */
    val currentHexagonAddress = giftPackUseCase.currentHexagonAddress
    val currentHexagonPoints = giftPackUseCase.currentHexagonPoints
    val giftBoxHexagonIds = giftPackUseCase.giftBoxHexagonIds
    val giftBoxHexagonPoints = giftPackUseCase.giftBoxHexagonPoints
    val giftBoxCenterPoints = giftPackUseCase.giftBoxCenterPoints
    val firstGiftPackHexagonId = giftPackUseCase.firstGiftPackHexagonId
    val giftPackFirstHexagonPoints = giftPackUseCase.giftPackFirstHexagonPoints
    val giftPackFirstCenterPoint = giftPackUseCase.giftPackFirstCenterPoint
    val requestApi = giftPackUseCase.requestApi
    val shine = giftPackUseCase.shine
    val campaignInfoList = campaignRepository.campaignInfoList
    val giftPackInfoList = giftPackUseCase.giftPackInfo
    val digChestRequestApi = giftPackUseCase.digChestRequestApi
    val openGiftStatus = geoPulseLiteRepository.openGiftStatus
    val openDigGiftStatus = geoPulseLiteRepository.openDigGiftStatus
    val checkinStatus = userRepository.checkinStatus
    val captchaSliderData = giftPackUseCase.captchaSliderData
    val claimGiftPackFail = giftPackUseCase.claimGiftPackFail
    val resetSlider = giftPackUseCase.resetSlider

    val digDialogStatus = geoPulseLiteRepository.digDialogStatus
    /**
     * Unlike digDialogStatus, which lives in the repository, this dialog state is local to the
     * view model and is lost with it.
     */
    private val _chainLinkedDialogStatus = MutableStateFlow(false)
    val chainLinkedDialogStatus: StateFlow<Boolean> = _chainLinkedDialogStatus.asStateFlow()
    val cluesLatLng = cluesRewardUseCase.cluesLatLng
    val cluesDetailsMode = cluesRewardUseCase.cluesDetailsMode
    val hasPendingTasksToUser = cluesRewardUseCase.hasPendingTasksToUser

    fun checkIn() {
        viewModelScope.launch {
            userRepository.checkin()
        }
    }

    fun claimGiftPack(
        targetPositionList: List<Float> = emptyList(),
        currentTimeMillisList: List<Long> = emptyList()) {
        viewModelScope.launch {
            // If both locations are null, the claim is skipped with no error or snackbar.
            // toMutableList hands the use case new lists rather than the caller's own.
            val location = deviceLocationPoint.value ?: phoneLocationPoint.value
            location?.let { giftPackUseCase.claimGiftPack(it, targetPositionList.toMutableList(), currentTimeMillisList.toMutableList()) }
        }
    }

    fun clearCluesLatLng() {
        viewModelScope.launch {
            cluesRewardUseCase.syncCluesLatLng(null)
        }
    }

    fun digChest(multiple: Int) {
        viewModelScope.launch {
            giftPackUseCase.digChest(multiple)
        }
    }

    fun getCampaignList() {
        viewModelScope.launch {
            campaignRepository.getCampaignList()
        }
    }

    fun getCaptchaSlider() {
        viewModelScope.launch {
            giftPackUseCase.getCaptchaSlider()
        }
    }

    fun getCluesMyQuest() {
        viewModelScope.launch {
            cluesRewardUseCase.getCluesMyQuest()
        }
    }

    fun resetDigGiftStatus() {
        viewModelScope.launch {
            geoPulseLiteRepository.setOpenDigGiftStatus(false)
        }
    }

    fun resetGiftStatus() {
        viewModelScope.launch {
            geoPulseLiteRepository.setOpenGiftStatus(false)
        }
    }

    fun setAutoClaim(autoClaim: Boolean) {
        viewModelScope.launch {
            geoPulseLiteStoreRepository.cacheAutoClaim(autoClaim)
        }
    }

    fun setChainLinkedDialogStatus(status: Boolean) {
        viewModelScope.launch {
            // The value is set inside a launched coroutine, so readers may see the old value right
            // after this call.
            _chainLinkedDialogStatus.value = status
        }
    }

    fun setDigDialogStatus(status: Boolean) {
        viewModelScope.launch {
            geoPulseLiteRepository.setDigDialogStatus(status)
        }
    }

    fun setMapOrientation(orientation: Float) {
        viewModelScope.launch {
            _mapOrientation.value = orientation
        }
    }

    fun setMapZoom(zoom: Double) {
        viewModelScope.launch {
            _zoomLevel.value = zoom
        }
    }

    fun setNotesOperate(notesOperate: Boolean) {
        notesUseCase.setNotesOperate(notesOperate)
    }

    fun setRobotAzimuth(azimuth: Float) {
        // Converted by onSensorAzimuth and stored at once, unlike the orientation and zoom
        // setters, which go through a coroutine.
        _robotAzimuth.value = onSensorAzimuth(azimuth)
    }

    fun setSnackBarMessage(message: String, actionLabel: SnackBarLabel = SnackBarLabel.ERROR) {
        geoPulseLiteRepository.setSnackBarMessage(message, actionLabel)
    }

    fun setUserInteracting(interacting: Boolean) {
        viewModelScope.launch {
            isUserInteracting.value = interacting
        }
    }

    fun syncCluesHexagonId(cluesHexagonId: String?) {
        viewModelScope.launch {
            // A null or empty id is ignored. Otherwise the chain-linked dialog is closed before
            // the clue hexagon is synced.
            if (!cluesHexagonId.isNullOrEmpty()) {
                setChainLinkedDialogStatus(false)
                cluesRewardUseCase.syncCluesHexagonId(cluesHexagonId)
            }
        }
    }

    fun syncFirstGiftPackInfo() {
        viewModelScope.launch {
            giftPackUseCase.syncFirstGiftPackInfo()
        }
    }

    fun syncGiftPackList() {
        viewModelScope.launch {
            // The corners are the ones most recently stored by toHexagonCoord. The fetch check and
            // the clear check below are independent, so one zoom value could trigger both or
            // neither, depending on what mapScope accepts.
            if (zoomLevel.value.mapScope()) {
                giftPackUseCase.getGiftPackList(fourPoints.value)
            }
            if (zoomLevel.value < MIN_MAP_ZOOM) {
                giftPackUseCase.clearData()
            }
        }
    }

    /**
     * Stores the corners first, before it returns, so a later syncGiftPackList call sends the most
     * recent visible area.
     */
    private var hexagonJob: Job? = null

    fun toHexagonCoord(zoomLevelDouble: Double, fourPoints: ArrayList<LatLng>) {
        _fourPoints.value = fourPoints
        // Cancelling the previous build means only the latest view's result should be published.
        // Cancellation is cooperative, so a running toOsmHexagon may still finish; the isActive
        // check below stops that stale result from overwriting a newer one.
        hexagonJob?.cancel()
        // Runs on the IO dispatcher because building hexagons for the whole view can be slow; the
        // hexagon flow is written from that thread.
        hexagonJob = viewModelScope.launch(Dispatchers.IO) {
            // A when expression takes its first matching branch, so at exactly MIN_MAP_ZOOM the
            // first range matches and hexagons are built. Below that, down to zero, the outlines
            // are cleared. Above MAX_MAP_ZOOM or below zero, the current outlines are kept
            // unchanged.
            val points = when (zoomLevelDouble) {
                in MIN_MAP_ZOOM..MAX_MAP_ZOOM -> {
                    h3UseCase.toOsmHexagon(fourPoints)
                }
                in 0.0..MIN_MAP_ZOOM -> {
                    arrayListOf()
                }
                else -> {
                    hexagonPoints.value
                }
            }
            if (isActive) _hexagonPoints.value = points

        }
    }

    /**
     * Passes the recorded positions and timestamps to claimGiftPack, so the same location fallback
     * and silent skip apply.
     */
    fun verificationData(targetPositionList: List<Float>, currentTimeMillisList: List<Long>) {
        claimGiftPack(targetPositionList, currentTimeMillisList)
    }
}
