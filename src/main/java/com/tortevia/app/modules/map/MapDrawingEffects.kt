package com.tortevia.app.modules.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.tortevia.app.modules.map.osm.drawGiftPackMarker
import com.tortevia.app.modules.map.osm.drawHexagon
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

/**
 * Redraws the hexagon layer (visible cells, current cell, gift cells) and the gift box markers
 * (with the newcomer's first pack) whenever the view model's hexagon or gift pack flows change.
 */
@Composable
fun MapDrawingEffects(
    osmView: MapView,
    openStreetMapViewModel: OpenStreetMapViewModel,
    onGiftPackClick: (GiftPackInfoByHexagon, GeoPoint) -> Unit
) {
    val context = LocalContext.current
    val hexagonPoints by openStreetMapViewModel.hexagonPoints.collectAsState()
    val currentHexagonPoints by openStreetMapViewModel.currentHexagonPoints.collectAsState()
    val giftBoxHexagonPoints by openStreetMapViewModel.giftBoxHexagonPoints.collectAsState()
    val giftPackFirstHexagonPoints by openStreetMapViewModel.giftPackFirstHexagonPoints.collectAsState()
    val giftBoxCenterPoints by openStreetMapViewModel.giftBoxCenterPoints.collectAsState()
    val giftPackFirstCenterPoint by openStreetMapViewModel.giftPackFirstCenterPoint.collectAsState()

    LaunchedEffect(hexagonPoints, currentHexagonPoints, giftBoxHexagonPoints, giftPackFirstHexagonPoints) {
        drawHexagon(context, osmView, hexagonPoints, currentHexagonPoints, giftBoxHexagonPoints, giftPackFirstHexagonPoints)
    }
    // The newcomer's first pack gets its marker as the others, so a tap opens its sheet too.
    LaunchedEffect(giftBoxCenterPoints, giftPackFirstCenterPoint) {
        drawGiftPackMarker(context, osmView, giftBoxCenterPoints + listOfNotNull(giftPackFirstCenterPoint), onGiftPackClick)
    }
}
