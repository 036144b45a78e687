/*
 * Forwards osmdroid scroll and zoom events into the view model. Each event records the zoom,
 * converts the visible bounds to hexagon coordinates, copies the map rotation into robot azimuth
 * and map orientation, and restarts a 300 ms debounce of the shared runnable.
 */
package com.tortevia.app.modules.map

import android.os.Handler
import androidx.compose.runtime.MutableState
import com.tortevia.app.modules.map.osm.getPolygonInfo
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.views.MapView

class MapDirectionEffectsListener(
    private val openStreetMapViewModel: OpenStreetMapViewModel,
    private val osmView: MapView,
    private val handler: Handler,
    private val detectInteractionRunnable: Runnable,
    private val interactingMapNow: MutableState<Boolean>,
) : MapListener {

    private fun handleInteraction() {
        interactingMapNow.value = true
        // Removing before posting keeps only one pending run. Scrolls 100 ms apart therefore fire
        // the runnable once, 300 ms after the last event.
        handler.removeCallbacks(detectInteractionRunnable)
        // 设置一个合理的延迟时间判断触摸动作是否结束
        handler.postDelayed(detectInteractionRunnable, 300)
    }

    override fun onScroll(event: ScrollEvent?): Boolean {
        openStreetMapViewModel.setMapZoom(osmView.zoomLevelDouble)

        getPolygonInfo(event?.source?.boundingBox!!) { fourPoints ->
            openStreetMapViewModel.toHexagonCoord(osmView.zoomLevelDouble, fourPoints)
        }
        val map_orientation = event?.source?.mapOrientation ?: 0f
        // 设置机器人的朝向和地图的朝向
        openStreetMapViewModel.setRobotAzimuth(map_orientation)
        openStreetMapViewModel.setMapOrientation(map_orientation)
        // 处理拖拽事件用于判断地图跟随状态
        handleInteraction()
        return false
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        // 触发 Zoom 刷新
        openStreetMapViewModel.setMapZoom(osmView.zoomLevelDouble)
        // Zoom uses the view's bounding box and the event's zoom level, and falls back to the
        // minimum zoom when the event is null. Scroll instead uses the event source's box and the
        // view's zoom.
        getPolygonInfo(osmView.boundingBox) { fourPoints ->
            openStreetMapViewModel.toHexagonCoord(
                event?.zoomLevel ?: osmView.minZoomLevel,
                fourPoints
            )
        }
        val map_orientation = (event?.source as MapView).mapOrientation
        // 设置机器人的朝向和地图的朝向
        openStreetMapViewModel.setRobotAzimuth(map_orientation)
        openStreetMapViewModel.setMapOrientation(map_orientation)
        // 处理拖拽事件用于判断地图跟随状态
        handleInteraction()
        return false
    }
}
