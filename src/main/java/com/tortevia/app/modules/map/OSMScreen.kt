/*
 * Builds the map tab from the OpenStreetMapViewModel flows and a few local flags that decide which
 * sheet or dialog is open. The MapView is set up once in the AndroidView factory, and effects then
 * redraw its overlays as the flows change. The two award effects clear their view-model flag
 * before navigating, so a later recomposition does not navigate a second time. updateMapWithList
 * sends the visible area on first layout, and recenterMap moves back to the user's location at the
 * initial zoom. Children of the root Box are drawn in order, so dialogs and sheets declared later
 * sit above the map and the buttons.
 */
package com.tortevia.app.modules.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.tortevia.app.modules.gameplay.clues.ChainLinkedQuestDialog
import com.tortevia.app.modules.map.dialog.CampaignInfo
import com.tortevia.app.modules.map.dialog.CheckInDialog
import com.tortevia.app.modules.map.dialog.DigGameplayDialogScreen
import com.tortevia.app.modules.map.dialog.GiftBoxInfo
import com.tortevia.app.modules.map.notes.MessageViewModelal
import com.tortevia.app.modules.map.notes.Notes
import com.tortevia.app.modules.map.osm.CompassView
import com.tortevia.app.modules.map.osm.INIT_MAP_ZOOM
import com.tortevia.app.modules.map.osm.OSM_LINE_BORDER_LAYER
import com.tortevia.app.modules.map.osm.OSM_LINE_LAYER
import com.tortevia.app.modules.map.osm.drawLine
import com.tortevia.app.modules.map.osm.getPolygonInfo
import com.tortevia.app.modules.map.osm.initOnce
import com.tortevia.app.modules.map.osm.removePolylineByTitle
import com.tortevia.app.modules.map.widget.KeepScreenOn
import com.tortevia.app.modules.map.widget.MapRightBottomOperation
import com.tortevia.app.modules.map.widget.MapTopOperation
import com.tortevia.app.modules.map.widget.PromotionCampaign
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon
import org.koin.compose.viewmodel.koinViewModel
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/**
 * The map tab: the OSM map with the location markers, hexagons, gift boxes and trail, the top and
 * right-bottom buttons and the compass. An opened gift pack or dug chest moves on to its award
 * screen.
 */
@Composable
fun OSMScreen(
    navController: NavHostController,
    openStreetMapViewModel: OpenStreetMapViewModel = koinViewModel(),
    messageViewModelal: MessageViewModelal = koinViewModel(),
) {
    val context = LocalContext.current
    val mapView = rememberMapViewLifecycle(context = context)

    val openGiftStatus by openStreetMapViewModel.openGiftStatus.collectAsState()
    val openDigGiftStatus by openStreetMapViewModel.openDigGiftStatus.collectAsState()
    val motionLocationPonitsPath by openStreetMapViewModel.motionLocationPonitsPath.collectAsState()
    val mapOrientation by openStreetMapViewModel.mapOrientation.collectAsState()
    // 轨迹开关
    val showTrail = rememberSaveable { mutableStateOf(false) }
    // 选中的礼包 (GiftBoxInfo dialog)
    val giftBoxInfoStatus = remember { mutableStateOf(false) }
    val selectedGiftPack = remember { mutableStateOf<GiftPackInfoByHexagon?>(null) }
    val selectedGiftPoint = remember { mutableStateOf<GeoPoint?>(null) }
    // 签到弹窗
    val checkInStatus = remember { mutableStateOf(false) }
    // 活动详情
    val selectedCampaign = remember { mutableStateOf<CampaignInfo?>(null) }
    // Flows collected with an explicit initial value, such as themeType and autoClaim, start as ""
    // and false until their first emission.
    val themeType by openStreetMapViewModel.themeType.collectAsState("")
    val appConfigInfo by openStreetMapViewModel.appConfigInfo.collectAsState()
    val userInfo by openStreetMapViewModel.userInfo.collectAsState()
    val checkinStatus by openStreetMapViewModel.checkinStatus.collectAsState()
    val campaignInfoList by openStreetMapViewModel.campaignInfoList.collectAsState()
    val giftPackInfoList by openStreetMapViewModel.giftPackInfoList.collectAsState()
    val giftPackFirstCenterPoint by openStreetMapViewModel.giftPackFirstCenterPoint.collectAsState()
    val currentHexagonAddress by openStreetMapViewModel.currentHexagonAddress.collectAsState()
    val deviceLocationPoint by openStreetMapViewModel.deviceLocationPoint.collectAsState()
    val phoneLocationPoint by openStreetMapViewModel.phoneLocationPoint.collectAsState()
    val requestApi by openStreetMapViewModel.requestApi.collectAsState()
    val resetSlider by openStreetMapViewModel.resetSlider.collectAsState()
    val captchaSliderData by openStreetMapViewModel.captchaSliderData.collectAsState()
    val autoClaim by openStreetMapViewModel.autoClaim.collectAsState(false)
    val chainLinkedDialogStatus by openStreetMapViewModel.chainLinkedDialogStatus.collectAsState()
    val cluesDetailsMode by openStreetMapViewModel.cluesDetailsMode.collectAsState()
    val hasPendingTasksToUser by openStreetMapViewModel.hasPendingTasksToUser.collectAsState()

    KeepScreenOn()

    // Keyed on Unit, this runs once when the screen enters composition and fetches the campaign
    // list and the first gift pack.
    LaunchedEffect(Unit) {
        openStreetMapViewModel.getCampaignList()
        openStreetMapViewModel.syncFirstGiftPackInfo()
    }
    // 打开礼包后跳转奖励页
    LaunchedEffect(openGiftStatus) {
        // The effect reruns on every change of the flag and acts only on true. Resetting the flag
        // first means it reads false again before the screen returns; the gift sheet is also
        // closed.
        if (openGiftStatus) {
            openStreetMapViewModel.resetGiftStatus()
            giftBoxInfoStatus.value = false
            navController.navigate("Award") {
                // popUpTo the start destination with saveState, together with launchSingleTop,
                // keeps at most one award screen above the start of the graph.
                popUpTo(navController.graph.startDestinationId) { saveState = true }
                launchSingleTop = true
            }
        }
    }
    // 挖宝箱后跳转挖宝奖励页
    LaunchedEffect(openDigGiftStatus) {
        // This mirrors the gift effect, and it also closes the dig dialog before moving to
        // did_award.
        if (openDigGiftStatus) {
            openStreetMapViewModel.resetDigGiftStatus()
            openStreetMapViewModel.setDigDialogStatus(false)
            navController.navigate("did_award") {
                popUpTo(navController.graph.startDestinationId) { saveState = true }
                launchSingleTop = true
            }
            // 挖到留言: the received notes open over the award
            if (openStreetMapViewModel.notesUseCase.digChestNotes.value.isNotEmpty()) navController.navigate("message_info")
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The factory runs once for the view, so initOnce and the first-layout listener are each
        // attached only once.
        AndroidView(factory = {
            mapView.initOnce()
            // The visible corners are sent once the view has its size, before any scroll or zoom.
            mapView.addOnFirstLayoutListener { _, _, _, _, _ -> updateMapWithList(openStreetMapViewModel, mapView) }
            mapView
        }, modifier = Modifier.fillMaxSize())

        MapDirectionEffects(mapView, openStreetMapViewModel)
        // A marker tap stores the pack and its point, then opens the gift sheet below.
        MapDrawingEffects(mapView, openStreetMapViewModel) { giftPack, point ->
            selectedGiftPack.value = giftPack
            selectedGiftPoint.value = point
            giftBoxInfoStatus.value = true
        }
        // 轨迹: drawn while the trails button is on, removed when it is off
        LaunchedEffect(showTrail.value, motionLocationPonitsPath) {
            // Keying on both values redraws the trail as new path points arrive while it is on,
            // and removes both trail layers once it is switched off.
            if (showTrail.value) {
                drawLine(context, mapView, motionLocationPonitsPath)
            } else {
                removePolylineByTitle(mapView, OSM_LINE_BORDER_LAYER)
                removePolylineByTitle(mapView, OSM_LINE_LAYER)
            }
        }

        // The quest button requests the quests and opens the chain-linked dialog in the same tap.
        MapTopOperation(
            modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
            onCheckInClick = { checkInStatus.value = true },
            onQuestClick = {
                openStreetMapViewModel.getCluesMyQuest()
                openStreetMapViewModel.setChainLinkedDialogStatus(true)
            },
            // 历史留言: the notes history (read and hidden); a read note opens message_info from there
            onMessageClick = { messageViewModelal.setMessageHistoryStatus(true) },
            onSettingClick = { navController.navigate("device_setting") },
        )
        // The compass turns with the view model's orientation. Its tap resets both the MapView and
        // the view model to 0 so the two stay in step.
        CompassView(modifier = Modifier.align(Alignment.TopEnd).padding(16.dp), rotation = mapOrientation) {
            // 指北: turns the map back to north
            mapView.mapOrientation = 0f
            openStreetMapViewModel.setMapOrientation(0f)
        }
        MapRightBottomOperation(
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp),
            hasTrail = showTrail.value,
            onLocationClick = { recenterMap(openStreetMapViewModel, mapView) },
            onDigClick = { openStreetMapViewModel.setDigDialogStatus(true) },
            onNotesClick = { openStreetMapViewModel.setNotesOperate(true) },
            onTrailsClick = { showTrail.value = !showTrail.value },
        )

        CluesDirectionEffects(mapView, openStreetMapViewModel)
        PromotionCampaign(
            modifier = Modifier.align(Alignment.CenterStart).padding(16.dp),
            campaignInfoList = campaignInfoList,
            onClick = { selectedCampaign.value = it },
        )
        // 活动详情
        selectedCampaign.value?.let { campaignInfo ->
            CampaignInfo(
                modifier = Modifier.align(Alignment.BottomCenter),
                campaignInfo = campaignInfo,
                appConfigInfo = appConfigInfo,
                giftPackMode = giftPackInfoList,
                navController = navController,
                onClose = { selectedCampaign.value = null },
            )
        }
        // 礼包详情: the claim controls (MapClaimOperation, slider) sit inside the sheet
        val giftPack = selectedGiftPack.value
        // The sheet shows only while the flag is on and a pack is selected; closing it clears the
        // flag but keeps the last selection.
        if (giftBoxInfoStatus.value && giftPack != null) {
            // The device location is preferred and the phone location is the fallback; with
            // neither, the distance is 0.0.
            val location = deviceLocationPoint ?: phoneLocationPoint
            // distanceToAsDouble gives metres; divided by 1000 below, 1500.0 m is passed as "1.5".
            val distance = location?.let { GeoPoint(it.latitude, it.longitude).distanceToAsDouble(GeoPoint(giftPack.latitude, giftPack.longitude)) } ?: 0.0
            // Claiming needs the user's current hexagon to equal the pack's hexagon, and no
            // request may be in flight (requestApi false).
            val checkHexBox = currentHexagonAddress == giftPack.hexagonId
            // isNotFirstGiftPack compares hexagon ids; when there is no first pack, it compares
            // against null.
            GiftBoxInfo(
                themeType = themeType,
                isNotFirstGiftPack = giftPack.hexagonId != giftPackFirstCenterPoint?.hexagonId,
                giftPackInfoByHexagon = giftPack,
                campaignInfoList = campaignInfoList,
                appConfigInfo = appConfigInfo,
                checkHexBox = checkHexBox,
                distance = (distance / 1000).toString(),
                requestApi = requestApi,
                resetSlider = resetSlider,
                captchaSliderData = captchaSliderData,
                claimButton = checkHexBox && !requestApi,
                autoClaim = autoClaim,
                onOpen = { openStreetMapViewModel.getCaptchaSlider() },
                onAutoClaim = { openStreetMapViewModel.setAutoClaim(!autoClaim) },
                verificationData = { positions, times -> openStreetMapViewModel.verificationData(positions, times) },
                onClaim = { openStreetMapViewModel.claimGiftPack() },
                onClickClose = { giftBoxInfoStatus.value = false },
            )
        }
        // 签到
        if (checkInStatus.value) {
            // A null check-in status is treated as not checked in.
            CheckInDialog(
                userInfo = userInfo,
                appConfigInfo = appConfigInfo,
                checkinStatus = checkinStatus ?: false,
                onDismiss = { checkInStatus.value = false },
                onClaim = { openStreetMapViewModel.checkIn() },
            )
        }
        // 挖宝
        DigGameplayDialogScreen(openStreetMapViewModel)
        // 链式任务
        if (chainLinkedDialogStatus) {
            // Tapping a quest closes the dialog before navigating to its chain_linked_info route
            // with the id. Tapping a step hands its value to syncCluesHexagonId.
            ChainLinkedQuestDialog(
                cluesDetailsMode = cluesDetailsMode,
                appConfigInfo = appConfigInfo,
                hasRemainingTasksToUser = hasPendingTasksToUser,
                onDismiss = { openStreetMapViewModel.setChainLinkedDialogStatus(false) },
                onItemClick = { id ->
                    openStreetMapViewModel.setChainLinkedDialogStatus(false)
                    navController.navigate("chain_linked_info/$id")
                },
                onStepClick = { openStreetMapViewModel.syncCluesHexagonId(it) },
            )
        }
        // 留言
        Notes(mainNavController = navController, openStreetMapViewModel = openStreetMapViewModel, messageViewModelal = messageViewModelal)
    }
}

/**
 * Sends the visible corners to the view model for the hexagons, then asks for the gift pack list
 * of those corners.
 */
fun updateMapWithList(openStreetMapViewModel: OpenStreetMapViewModel, mapView: MapView) {
    // The bounding box's four corners reach toHexagonCoord together with the current zoom.
    // syncGiftPackList is called right after getPolygonInfo, not inside its callback.
    getPolygonInfo(mapView.boundingBox) { fourPoints ->
        openStreetMapViewModel.toHexagonCoord(mapView.zoomLevelDouble, fourPoints)
    }
    openStreetMapViewModel.syncGiftPackList()
}

/**
 * 回到当前位置: follows the location again at the initial zoom, device location first.
 */
fun recenterMap(openStreetMapViewModel: OpenStreetMapViewModel, mapView: MapView) {
    // Setting interaction off and storing the initial zoom happen even when no location is known;
    // the map itself moves only when a location exists.
    openStreetMapViewModel.setUserInteracting(false)
    openStreetMapViewModel.setMapZoom(INIT_MAP_ZOOM)
    // The device location comes first, then the phone location, as in the gift sheet's distance.
    val location = openStreetMapViewModel.deviceLocationPoint.value ?: openStreetMapViewModel.phoneLocationPoint.value
    location?.let {
        mapView.controller.setZoom(INIT_MAP_ZOOM)
        mapView.controller.setCenter(GeoPoint(it.latitude, it.longitude))
    }
}
