/*
 * Tests the map screen and OpenStreetMapViewModel under Robolectric, with GameServer running and
 * location permissions granted. Fixes go in through the shadow LocationManager, the main looper is
 * advanced, and results are read from the view model's values or from osmdroid MapViews laid out
 * by the test. await idles the main looper and draws the current scene on each round, so posted
 * work and recompositions run while it polls. feed moves fixTime on by one minute per fix, so
 * fixes within a test are always a minute apart.
 */
package com.tortevia.app.modules.map

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import com.tortevia.app.SceneTestUtil
import androidx.navigation.NavHostController
import com.tortevia.app.modules.map.osm.OSM_LINE_LAYER
import com.tortevia.app.modules.map.osm.drawLine
import com.tortevia.app.modules.map.osm.getPolygonInfo
import com.tortevia.app.modules.map.osm.mapScope
import com.tortevia.app.modules.map.widget.HexagonOverlay
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.service.SERVER_URL_PROPERTY
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon
import com.tortevia.stubs.server.GameServer
import com.uber.h3core.H3Core
import com.uber.h3core.util.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OSMScreenTest {
    /**
     * Getters, so each test reads the application and the Koin context when it runs.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    // Cells of the visible area: a ~200 m box in Berlin.
    private val box = BoundingBox(52.5210, 13.4060, 52.5190, 13.4030)

    @Before
    fun setUp() {
        System.setProperty(SERVER_URL_PROPERTY, GameServer.start())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Location requests made through askGoogleLocationPoint depend on these permissions being
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() = GameServer.stop()

    /**
     * Set by the tests that compose through it, so await can draw frames of it while polling.
     */
    private var scene: ImageComposeScene? = null

    private fun await(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            // Runs work posted to the main looper, then draws a frame if a scene exists, before
            // each check.
            shadowOf(Looper.getMainLooper()).idle()
            scene?.let { SceneTestUtil.frame(it) }
            check(System.currentTimeMillis() < end) { "condition not met" }
            Thread.sleep(20)
        }
    }

    /**
     * Starts at construction time; each feed uses it and then adds 60 000 ms.
     */
    private var fixTime = System.currentTimeMillis()

    /**
     * A raw 500 is a MeasureSpec of mode UNSPECIFIED and size 500; layout then gives the view 500
     * by 500 bounds, which its projection needs.
     */
    private fun laidOut(mapView: MapView) = mapView.apply { measure(500, 500); layout(0, 0, 500, 500) }

    private fun feed(lat: Double, lng: Double) {
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // 3 m accuracy; elapsedRealtimeNanos comes from Robolectric's clock, so the fix counts
            // as current.
            latitude = lat; longitude = lng; accuracy = 3f; time = fixTime.also { fixTime += 60_000 }; elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
        // Advancing the looper by a minute runs the delivery and any callbacks it posts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1))
    }

    /** The screen composes with its Koin ViewModel; a fed location shows the my-location markers and the hexagon overlay. */
    @Test
    fun screenShowsMarkersAndHexagonsForFedLocation() {
        val vm = koin.get<OpenStreetMapViewModel>()
        val mapView = laidOut(MapView(app))
        // Starts listening before the first fix is fed, so that fix is delivered to the view
        // model.
        koin.get<LocationPointUseCase>().askGoogleLocationPoint()
        scene = ImageComposeScene(500, 800) {
            CompositionLocalProvider(LocalContext provides app) {
                OSMScreen(navController = NavHostController(), openStreetMapViewModel = vm)
                // The effects draw onto the test's own mapView, whose overlays are then checked.
                MapDirectionEffects(mapView, vm)
                MapDrawingEffects(mapView, vm) { _, _ -> }
            }
        }
        feed(52.5200, 13.4045)
        await { vm.phoneLocationPoint.value != null }
        // getPolygonInfo passes the box's corners, which go on to toHexagonCoord at zoom 17,
        // inside the band.
        getPolygonInfo(box) { vm.toHexagonCoord(17.0, it) }
        await {
            mapView.overlays.any { it is Marker && it.title.startsWith("OSM_DIRECTION") } &&
                mapView.overlays.any { it is HexagonOverlay && it.hexagonPointList.isNotEmpty() }
        }
        // The direction marker comes with its upright companion marker.
        assertTrue(mapView.overlays.any { it is Marker && it.title.endsWith("_robot") })
    }

    /** Zoom band: corners inside 16.5..17.5 give the resolution-10 H3 cells of the area; below the band they are cleared, above it kept. */
    @Test
    fun cornersGiveH3CellsInsideZoomBand() {
        val vm = koin.get<OpenStreetMapViewModel>()
        var corners = arrayListOf<LatLng>()
        getPolygonInfo(box) { corners = it }
        // The expected set is computed independently with H3: resolution 10, the corners as the
        // outline and no holes.
        val expected = H3Core.newSystemInstance().polygonToCellAddresses(corners, emptyList(), 10)
        assertTrue(expected.isNotEmpty())

        vm.toHexagonCoord(17.0, corners)
        await { vm.hexagonPoints.value.isNotEmpty() }
        assertEquals(expected.size, vm.hexagonPoints.value.size)
        vm.toHexagonCoord(18.0, corners)
        // Nothing changes above the band, so a fixed pause comes before checking that the cells
        // are unchanged.
        Thread.sleep(300)
        assertEquals(expected.size, vm.hexagonPoints.value.size)
        vm.toHexagonCoord(16.0, corners)
        await { vm.hexagonPoints.value.isEmpty() }

        // Both ends of the band are inclusive; 0.1 beyond either end is outside.
        assertTrue(16.5.mapScope() && 17.5.mapScope())
        assertFalse(16.4.mapScope() || 17.6.mapScope())
    }

    /** Each fed move adds a point to the movement trail, which follows the location the marker shows. */
    @Test
    fun fedMovesAddTrailPoints() {
        val vm = koin.get<OpenStreetMapViewModel>()
        koin.get<LocationPointUseCase>().askGoogleLocationPoint()
        feed(52.5200, 13.4045)
        // Each feed moves about 11 m north (1e-4° of latitude).
        feed(52.5201, 13.4046)
        feed(52.5202, 13.4047)
        // Flattens the points of every segment of the trail into one list.
        val gps = { vm.motionLocationPonitsPath.value.pointsList.flatMap { it.pointList } }
        await { gps().size >= 3 }
        assertEquals(52.5202, gps().last().latitude, 1e-6)
    }

    /** A walk with phone fixes and the RTK engine's device fixes draws the trail as one line of several points. */
    @Test
    fun walkWithBothSourcesDrawsALine() {
        val vm = koin.get<OpenStreetMapViewModel>()
        val mapView = laidOut(MapView(app))
        koin.get<LocationPointUseCase>().askGoogleLocationPoint()
        // Each fix waits for its point, device fixes from the third on, as fixes a second apart do.
        for (i in 0 until 8) {
            val lat = 52.5200 + i * 1e-4
            feed(lat, 13.4045)
            // From the third fix on, waits until the device point is within 1e-5° of this fix. On
            // every round it also waits until the trail holds at least i + 1 points.
            await { (i < 2 || vm.deviceLocationPoint.value?.latitude?.let { Math.abs(it - lat) < 1e-5 } == true) && vm.motionLocationPonitsPath.value.pointsList.sumOf { it.pointList.size } > i }
        }
        drawLine(app, mapView, vm.motionLocationPonitsPath.value)
        val lines = mapView.overlays.filterIsInstance<Polyline>().filter { it.title.startsWith(OSM_LINE_LAYER) }
        // At least one line of five or more points shows the eight fixes were drawn together and
        // not as separate short pieces; the message lists the size of each line.
        assertTrue(lines.joinToString { "${it.actualPoints.size}" }, lines.any { it.actualPoints.size >= 5 })
    }

    /** Recentre: the map follows the location again at the initial zoom. */
    @Test
    fun recentreFollowsLocationAtInitialZoom() {
        val vm = koin.get<OpenStreetMapViewModel>()
        val mapView = laidOut(MapView(app))
        koin.get<LocationPointUseCase>().askGoogleLocationPoint()
        feed(52.5200, 13.4045)
        // Acts as though the user had moved the map and zoomed out to 16.6.
        vm.setUserInteracting(true)
        vm.setMapZoom(16.6)
        await { vm.zoomLevel.value == 16.6 && vm.phoneLocationPoint.value != null }

        // recenterMap must clear isUserInteracting, restore zoom 17.0 and centre on the fed fix
        // within 1e-4°, about 11 m.
        recenterMap(vm, mapView)
        await { !vm.isUserInteracting.value && vm.zoomLevel.value == 17.0 }
        assertEquals(52.5200, mapView.mapCenter.latitude, 1e-4)
        assertEquals(13.4045, mapView.mapCenter.longitude, 1e-4)
    }

    /**
     * The player drags the map through the scene, then taps a gift box marker where the
     * drag took it: its sheet opens. The map starts at 0,0 (no fix fed) at zoom 17, as [ref] does.
     */
    @Test
    fun dragMapThenTapGiftBoxOpensItsSheet() {
        val vm = koin.get<OpenStreetMapViewModel>()
        // Same size and zoom as the scene at the default centre 0,0, so its projection gives where
        // each box sat before the drag.
        val ref = MapView(app).apply { controller.setZoom(17.0); measure(500, 800); layout(0, 0, 500, 800) }
        val s = ImageComposeScene(500, 800) {
            CompositionLocalProvider(LocalContext provides app) { OSMScreen(navController = NavHostController(), openStreetMapViewModel = vm) }
        }.also { scene = it }
        // Hexagons appearing shows the screen has loaded its area.
        await { vm.hexagonPoints.value.isNotEmpty() }
        val start = Offset(250f, 400f)
        val drag = Offset(-150f, -100f)
        s.sendPointerEvent(PointerEventType.Press, start)
        // Five moves 30 ms apart reach the full offset of -150, -100 in even fifths.
        for (i in 1..5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            s.sendPointerEvent(PointerEventType.Move, start + drag * (i / 5f))
        }
        s.sendPointerEvent(PointerEventType.Release, start + drag)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Where each gift box is now, away from the buttons at the screen's edges.
        val onScreen = { b: GiftPackInfoByHexagon -> ref.projection.toPixels(GeoPoint(b.latitude, b.longitude), null).let { Offset(it.x.toFloat(), it.y.toFloat()) + drag } }
        // Keeps taps in the middle of the screen, away from the buttons at the edges.
        val inMiddle = { p: Offset -> p.x in 150f..450f && p.y in 200f..600f }
        await { vm.giftBoxCenterPoints.value.map(onScreen).any(inMiddle) }
        SceneTestUtil.tapAt(s, vm.giftBoxCenterPoints.value.map(onScreen).first(inMiddle))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // "Auto claim" appears only once the box's sheet is open.
        await { "Auto claim" in SceneTestUtil.texts(s) }
    }
}
