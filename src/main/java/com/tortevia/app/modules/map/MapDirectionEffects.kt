/*
 * Binds the map view to view-model state through side effects: whenever its keys change, each
 * collected flow drives re-zooming, recentering, direction markers or an automatic gift pack
 * claim. A rotation-vector sensor listener adds the map orientation to the device heading and
 * writes the sum back as the robot azimuth, which the marker effects then read. Touch moves set
 * isUserInteracting so the camera stops following. The map listener sets interactingMapNow and
 * reposts a delayed runnable on the main-thread handler, so the gift pack list is synced once
 * scrolling or zooming pauses. Phone GPS and device location use separate markers, and the phone
 * marker is drawn only while there is no device location.
 */
package com.tortevia.app.modules.map

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.tortevia.app.modules.map.widget.directionMarker
import com.tortevia.app.modules.map.widget.removeMarkerPoint
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView

@Composable
fun MapDirectionEffects(
    osmView: MapView,
    openStreetMapViewModel: OpenStreetMapViewModel
) {
    val context = LocalContext.current
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    // Posts to the main looper so the debounce runnable runs on the UI thread, where the Compose
    // state it writes is read.
    val handler = Handler(Looper.getMainLooper())
    // 拖拽控制
    val interactingMapNow = rememberSaveable { mutableStateOf(false) }
    // The map listener reposts this runnable on every scroll or zoom, so it runs only after the
    // last one. The flag check skips syncGiftPackList when no interaction has happened since the
    // previous run.
    val detectInteractionRunnable = remember(interactingMapNow, openStreetMapViewModel) {
        object : Runnable {
            override fun run() {
                if (interactingMapNow.value) {
                    interactingMapNow.value = false // 触摸停止，标记为非交互状态
                    openStreetMapViewModel.syncGiftPackList()
                }
            }
        }
    }

    val userInfoMode by openStreetMapViewModel.userInfo.collectAsState()
    // A missing user, a missing balance map or a missing GEOD entry all fall back to 0, which
    // fails the hasGeod check below.
    val geodBalance = userInfoMode?.balance?.get("GEOD")?.toFloat() ?: 0f

    // 获取速度值
    val speedValue by openStreetMapViewModel.speed.collectAsState()
    // 机器人朝向角度
    val gpsBearingDeg by openStreetMapViewModel.gpsBearingDeg.collectAsState()
    // 是否手动拖拽地图
    val isUserInteracting by openStreetMapViewModel.isUserInteracting.collectAsState()
    // 地图层级
    val mapZoomLevel by openStreetMapViewModel.zoomLevel.collectAsState()
    // 是否初始化地图
    val initMapStatus by openStreetMapViewModel.initMapStatus.collectAsState()
    // 获取手机 GPS 定位信息
    val phoneLocationPoint by openStreetMapViewModel.phoneLocationPoint.collectAsState()
    val deviceLocationPoint by openStreetMapViewModel.deviceLocationPoint.collectAsState()
    // 领取 GiftPack 信息
    val claimedGiftPack by openStreetMapViewModel.autoClaim.collectAsState(initial = false)
    // 领取 GiftPack 中的状态
    val claimGiftPackHexagonId by openStreetMapViewModel.currentClaimHexagonId.collectAsState()
    // 当前位置的 hexagonId
    val currentHexagonId by openStreetMapViewModel.currentHexagonAddress.collectAsState()
    // hexagonId 是否含有 GiftPack
    val giftPackHexagonIds by openStreetMapViewModel.giftBoxHexagonIds.collectAsState()
    // 当前地图所在的层级里第一个礼包对应的 hexagon 对象
    val nearbyGiftPackHexagonId by openStreetMapViewModel.firstGiftPackHexagonId.collectAsState()
    // 获取地图的朝向
    val robotAzimuth by openStreetMapViewModel.robotAzimuth.collectAsState()
    val mapOrientation by openStreetMapViewModel.mapOrientation.collectAsState()
    // App 全局设置
    val appGlobalConfig by openStreetMapViewModel.appConfigInfo.collectAsState()

    // 是否命中 Hexagon
    val hit = nearbyGiftPackHexagonId.isNotEmpty() && nearbyGiftPackHexagonId == currentHexagonId
    // The current hexagon is joinable when it equals the first gift pack hexagon on screen, or
    // when it appears anywhere in the gift box set. The isNotEmpty guard keeps an unset first id
    // from counting as a hit.
    val isJoinPack = hit || currentHexagonId in giftPackHexagonIds
    // The threshold is inclusive: a balance of exactly 1.0 passes, and 0.99 does not.
    val hasGeod = geodBalance >= 1.0f
    // When the global config has not loaded yet, the switch is treated as off, so it does not
    // block auto-claim.
    val slideSwitch = appGlobalConfig?.slideSwitch ?: false

    // 地图层级变化时同步缩放
    LaunchedEffect(mapZoomLevel) {
        // Keyed only on the zoom level, so this also re-runs when onScroll or onZoom write the
        // view's current zoom back into the view model.
        osmView.controller.setZoom(mapZoomLevel)
        osmView.invalidate()
    }
    // 当用户使用移动的时候,则判断是否需要启用自动 Claim
    LaunchedEffect(deviceLocationPoint, phoneLocationPoint) {
        // 满足:
        // 1.手机持有 GEOD
        // 2.当前 posHexagonId 有礼包
        // 3.启用了自动 Claim
        // 4.当前没有 Claim 的 GiftPack
        // 5.全局舒服器没有启用
        if (hasGeod && isJoinPack && claimedGiftPack
            && claimGiftPackHexagonId.isEmpty() && !slideSwitch
        ) {
            // This effect runs only when a location key changes, and the other conditions are read
            // from the current composition. Turning on auto-claim alone therefore claims nothing
            // until the next position update. A non-empty claimGiftPackHexagonId blocks a new
            // claim.
            openStreetMapViewModel.claimGiftPack()
        }
    }
    // 监听指南针
    DisposableEffect(Unit) {
        // Prefer Game Rotation Vector, fall back to Geomagnetic Rotation Vector
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
            ?: sensorManager.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)
            ?: sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            ?: return@DisposableEffect onDispose {}

        // If none of the three rotation vector sensors exists, the effect returns early with an
        // empty dispose, and the robot azimuth is then set only by the map listener.
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // Only rotation-vector events are used, because getRotationMatrixFromVector
                // expects that value layout.
                if (event.sensor.type != Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR
                    && event.sensor.type != Sensor.TYPE_GAME_ROTATION_VECTOR
                    && event.sensor.type != Sensor.TYPE_ROTATION_VECTOR
                ) return

                // getRotationMatrixFromVector fills a 9-element array as a 3x3 rotation matrix.
                val rotationMatrix = FloatArray(9)
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                // Remap coordinates to account for device orientation
                val remappedMatrix = FloatArray(9)
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // Remaps the device axes to the screen's current rotation so that the azimuth
                // follows the top of the display. For example, at ROTATION_90 the device Y axis is
                // mapped to X and minus X to Y.
                when (windowManager.defaultDisplay.rotation) {
                    Surface.ROTATION_0 -> SensorManager.remapCoordinateSystem(
                        rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Y, remappedMatrix
                    )
                    Surface.ROTATION_90 -> SensorManager.remapCoordinateSystem(
                        rotationMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remappedMatrix
                    )
                    Surface.ROTATION_180 -> SensorManager.remapCoordinateSystem(
                        rotationMatrix, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, remappedMatrix
                    )
                    Surface.ROTATION_270 -> SensorManager.remapCoordinateSystem(
                        rotationMatrix, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, remappedMatrix
                    )
                }
                val orientationAngles = FloatArray(3)
                SensorManager.getOrientation(remappedMatrix, orientationAngles)
                // getOrientation returns the azimuth in radians, between -π and π. In degrees that
                // spans -180 to 180, so π/2 becomes 90.
                val azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
                // Combine sensor azimuth with map orientation for robot azimuth
                val finalRobotAzimuth = azimuth + mapOrientation
                // The sum is not wrapped into a 0 to 360 range. For example, an azimuth of 90 plus
                // a mapOrientation of 300 gives 390.
                openStreetMapViewModel.setRobotAzimuth(finalRobotAzimuth)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }

        // SENSOR_DELAY_FASTEST delivers events as fast as the hardware allows, and each event
        // writes to the view model.
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_FASTEST)

        onDispose {
            // Unregistering on dispose stops sensor callbacks once the composable leaves
            // composition.
            sensorManager.unregisterListener(listener)
        }
    }
    // 触摸控制地图
    LaunchedEffect(Unit) {
        // Returning false leaves the event unconsumed, so the MapView still pans and zooms. Only
        // ACTION_MOVE sets the flag, so a plain tap does not stop following.
        osmView.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                // 手指移动时,停止地图跟随
                openStreetMapViewModel.setUserInteracting(true)
            }
            false
        }
    }
    // addMapListener
    LaunchedEffect(Unit) {
        // Registered once each time this composable enters composition. The listener gets the same
        // handler, runnable and flag as the debounce above.
        osmView.addMapListener(
            MapDirectionEffectsListener(
                openStreetMapViewModel,
                osmView,
                handler,
                detectInteractionRunnable,
                interactingMapNow
            )
        )
    }
    // 跟随手机 GPS 定位方向绘制 GPS 时移动地图
    LaunchedEffect(phoneLocationPoint, robotAzimuth, gpsBearingDeg, speedValue) {
        // The phone GPS path applies only while there is no external device location. Otherwise
        // the phone marker is removed and only the device marker remains.
        if (deviceLocationPoint == null) {
            if (!isUserInteracting) {
                phoneLocationPoint?.let {
                    // Recentering follows the phone only until a touch move sets
                    // isUserInteracting.
                    osmView.controller.setZoom(mapZoomLevel)
                    osmView.controller.setCenter(GeoPoint(it.latitude, it.longitude))
                }
            }
            phoneLocationPoint?.let {
                // The GPS bearing is used only when speed is strictly above 5; otherwise the
                // sensor-based robot azimuth is used. For example, a speed of 3 draws the marker
                // with robotAzimuth.
                directionMarker(
                    context,
                    osmView,
                    it,
                    if (speedValue > 5) gpsBearingDeg else robotAzimuth,
                    "OSM_DIRECTION_GPS_MARKER"
                )
            }
            // Centers the map once at startup. Clearing initMapStatus first makes later updates
            // skip this block, and the block centers the map even while the user is interacting.
            if (initMapStatus) {
                phoneLocationPoint?.let {
                    openStreetMapViewModel.initMapStatus.value = false
                    osmView.controller.setCenter(GeoPoint(it.latitude, it.longitude))
                    osmView.invalidate()
                }
            }
        } else {
            removeMarkerPoint(osmView, "OSM_DIRECTION_GPS_MARKER")
        }
    }
    // 跟随手机(模拟器)或外接设备 GPS 定位方向绘制 GPS
    LaunchedEffect(deviceLocationPoint, robotAzimuth, gpsBearingDeg, speedValue) {
        if (deviceLocationPoint != null) {
            if (!isUserInteracting) {
                deviceLocationPoint?.let {
                    osmView.controller.setZoom(mapZoomLevel)
                    osmView.controller.setCenter(GeoPoint(it.latitude, it.longitude))
                }
            }
        }
        // Runs even when deviceLocationPoint is null, passing the nullable point straight through.
        // It uses the same speed rule as the phone marker: above 5 the GPS bearing, otherwise
        // robotAzimuth.
        directionMarker(
            context,
            osmView,
            deviceLocationPoint,
            if (speedValue > 5) gpsBearingDeg else robotAzimuth,
            "OSM_DIRECTION_MARKER"
        )
    }
}
