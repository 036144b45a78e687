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
fun OSMScreen(navController: NavHostController, openStreetMapViewModel: OpenStreetMapViewModel = koinViewModel()) {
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

    KeepScreenOn()

    LaunchedEffect(Unit) {
        openStreetMapViewModel.getCampaignList()
        openStreetMapViewModel.syncFirstGiftPackInfo()
    }
    // 打开礼包后跳转奖励页
    LaunchedEffect(openGiftStatus) {
        if (openGiftStatus) {
            openStreetMapViewModel.resetGiftStatus()
            navController.navigate("Award") {
                popUpTo(navController.graph.startDestinationId) { saveState = true }
                launchSingleTop = true
            }
        }
    }
    // 挖宝箱后跳转挖宝奖励页
    LaunchedEffect(openDigGiftStatus) {
        if (openDigGiftStatus) {
            openStreetMapViewModel.resetDigGiftStatus()
            navController.navigate("did_award") {
                popUpTo(navController.graph.startDestinationId) { saveState = true }
                launchSingleTop = true
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(factory = {
            mapView.initOnce()
            // The visible corners are sent once the view has its size, before any scroll or zoom.
            mapView.addOnFirstLayoutListener { _, _, _, _, _ -> updateMapWithList(openStreetMapViewModel, mapView) }
            mapView
        }, modifier = Modifier.fillMaxSize())

        MapDirectionEffects(mapView, openStreetMapViewModel)
        MapDrawingEffects(mapView, openStreetMapViewModel) { giftPack, point ->
            selectedGiftPack.value = giftPack
            selectedGiftPoint.value = point
            giftBoxInfoStatus.value = true
        }
        // 轨迹: drawn while the trails button is on, removed when it is off
        LaunchedEffect(showTrail.value, motionLocationPonitsPath) {
            if (showTrail.value) {
                drawLine(context, mapView, motionLocationPonitsPath)
            } else {
                removePolylineByTitle(mapView, OSM_LINE_BORDER_LAYER)
                removePolylineByTitle(mapView, OSM_LINE_LAYER)
            }
        }

        MapTopOperation(
            modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
            onCheckInClick = { checkInStatus.value = true },
            onQuestClick = {
                openStreetMapViewModel.getCluesMyQuest()
                openStreetMapViewModel.setChainLinkedDialogStatus(true)
            },
            onMessageClick = { navController.navigate("message_info") },
            onSettingClick = { navController.navigate("device_setting") },
        )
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

        // TODO(map dialogs): placed here once their composables join the build:
        //  GiftBoxInfo for selectedGiftPack / selectedGiftPoint while giftBoxInfoStatus is true,
        //  CheckIn while checkInStatus is true, DigGameplayDialogScreen(openStreetMapViewModel),
        //  ChainLinkedQuestDialog (history item -> navController.navigate("chain_linked_info/$id")),
        //  Notes(mainNavController = navController, openStreetMapViewModel = openStreetMapViewModel).
    }
}

/**
 * Sends the visible corners to the view model for the hexagons and the gift pack list.
 */
fun updateMapWithList(openStreetMapViewModel: OpenStreetMapViewModel, mapView: MapView) {
    getPolygonInfo(mapView.boundingBox) { fourPoints ->
        openStreetMapViewModel.toHexagonCoord(mapView.zoomLevelDouble, fourPoints)
    }
    openStreetMapViewModel.syncGiftPackList()
}

/**
 * 回到当前位置: follows the location again at the initial zoom, device location first.
 */
fun recenterMap(openStreetMapViewModel: OpenStreetMapViewModel, mapView: MapView) {
    openStreetMapViewModel.setUserInteracting(false)
    openStreetMapViewModel.setMapZoom(INIT_MAP_ZOOM)
    val location = openStreetMapViewModel.deviceLocationPoint.value ?: openStreetMapViewModel.phoneLocationPoint.value
    location?.let {
        mapView.controller.setZoom(INIT_MAP_ZOOM)
        mapView.controller.setCenter(GeoPoint(it.latitude, it.longitude))
    }
}
