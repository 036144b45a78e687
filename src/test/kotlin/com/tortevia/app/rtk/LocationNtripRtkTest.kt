/*
 * Drives the location, NTRIP and RTK code through the Koin graph under Robolectric. Fixes go in
 * through the shadow LocationManager. Corrections come from the local NtripCaster, whose host and
 * port are passed as system properties. Results are read back from LocationPointUseCase and
 * NtripRepository state. setUp sets the caster's shared settings and starts it before each test,
 * and tearDown disconnects before stopping it. Long NTRIP sessions run on daemon threads in most
 * tests, while await keeps running main-looper work until a condition holds.
 */
package com.tortevia.app.rtk

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import com.tortevia.app.SceneTestUtil.allNodes
import com.tortevia.app.SceneTestUtil.awaitUntil
import com.tortevia.app.SceneTestUtil.tap
import com.tortevia.app.SceneTestUtil.texts
import com.tortevia.app.modules.account.setting.DeviceSettingScreen
import com.tortevia.app.modules.main.MainViewModel
import com.tortevia.app.ntrip.ConnectivityManagerRepository
import com.tortevia.app.ntrip.NtripRepository
import com.tortevia.app.ntrip.mode.ConnectStatus
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.rtk.mode.LocationType
import com.tortevia.stubs.ntrip.NtripCaster
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Phone fixes, the NTRIP link to the caster stand-in, the native RTK stand-in's GGA, and the device setting screen. */
@RunWith(RobolectricTestRunner::class)
class LocationNtripRtkTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val koin get() = GlobalContext.get()
    private val location get() = koin.get<LocationPointUseCase>()
    private val ntrip get() = koin.get<NtripRepository>()
    /**
     * Each of these getters resolves again on every use, so a wait loop sees each new connect
     * status the repository publishes.
     */
    private val status get() = ntrip.geodNetConnectStatus.value.connectStatus

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val cm = app.getSystemService(ConnectivityManager::class.java)!! // NtripRepositoryImpl connects only with internet
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        // The caster's settings are shared and outlive a test, so every run sets them again; two
        // tests turn refuseLogins on.
        NtripCaster.refuseLogins = false
        NtripCaster.frameIntervalMs = 100
        System.setProperty("tortevia.ntrip.host", "127.0.0.1")
        // The port is only known once start() returns, so both properties are set before anything
        // opens a connection to the caster.
        System.setProperty("tortevia.ntrip.port", NtripCaster.start().toString())
        location.askGoogleLocationPoint()
    }

    @After
    fun tearDown() {
        // Disconnecting comes first, so a running session ends before the caster it talks to goes
        // away.
        runBlocking { ntrip.disconnectNtrip() }
        NtripCaster.stop()
    }

    private fun feed(lat: Double, lng: Double, speed: Float = 0f) {
        // idleFor moves Robolectric's clock, which the SystemClock read below also follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the 500 ms minimum update interval
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; this.speed = speed; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // Runs the main-looper work queued by the simulated fix, so the use case's state is set by
        // the time feed returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs main-looper work (the RTK callbacks are posted there) until [cond] holds. */
    private fun await(timeoutMs: Long = 5000, cond: () -> Boolean) {
        // The timeout is wall-clock time, because the caster and NTRIP threads run in real time;
        // the 20 ms sleep lets them progress between checks. cond may have side effects, such as
        // feeding a fix on each round.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out; ntrip=${ntrip.geodNetConnectStatus.value}" }
            Thread.sleep(20)
        }
    }

    @Test
    fun fedLocationReachesLocationPointUseCase() {
        feed(48.8566, 2.3522, speed = 2.5f)
        val phone = location.phoneLocationInfo.value!!
        assertEquals(48.8566, phone.latitude, 1e-9)
        assertEquals(2.3522, phone.longitude, 1e-9)
        assertEquals(LocationType.GPS, phone.locationType)
        assertEquals(9.0f, location.speed.value, 1e-3f) // 2.5 m/s in km/h
        assertFalse(location.isInChain.value)
    }

    @Test
    fun ntripLogsInToCasterAndPassesRtcmOn() {
        val received = CopyOnWriteArrayList<ByteArray>()
        // connectToNtrip blocks while its session lasts and returns only when its reconnects run
        // out, so it runs on a daemon thread that cannot keep the JVM alive.
        thread(isDaemon = true) { runBlocking { ntrip.connectToNtrip { received += it } } }
        await { status == ConnectStatus.CONNECTED && received.isNotEmpty() }
        val frame = received.first()
        assertEquals(0xD3, frame[0].toInt() and 0xFF) // RTCM3 preamble; the "200 OK" reply is not passed on
        // The frame length has ten bits: the low two bits of byte 1, then byte 2. For example,
        // bytes 0x00 and 0x13 give (0 shl 8) or 19 = 19.
        assertEquals(19, ((frame[1].toInt() and 3) shl 8) or (frame[2].toInt() and 0xFF))

        val gga = "\$GPGGA,120000.00,4851.39600,N,00221.13200,E,1,12,0.9,35.0,M,0.0,M,,*6A"
        runBlocking { ntrip.sendGGAToNtrip(gga) }
        // The caster must record the sentence exactly as it was sent.
        await { NtripCaster.lastGga == gga }
    }

    /** A caster that ends the stream is logged in to again, and its corrections flow on. */
    @Test
    fun casterEndingTheStreamIsFollowedByANewLogin() {
        val received = CopyOnWriteArrayList<ByteArray>()
        thread(isDaemon = true) { runBlocking { ntrip.connectToNtrip { received += it } } }
        await { status == ConnectStatus.CONNECTED && received.isNotEmpty() }
        NtripCaster.hangUp()
        // Frames arrive every 100 ms, so clearing after a 200 ms wait drops the old session's
        // frames; the next frame then shows that the new login worked.
        Thread.sleep(200)
        received.clear()
        await { received.isNotEmpty() }
        assertEquals(ConnectStatus.CONNECTED, status)
    }

    /** With Wi-Fi and mobile data both up, losing one keeps the app online; losing the other takes it offline. */
    @Test
    fun losingOneOfTwoNetworksKeepsTheAppOnline() {
        val monitor = koin.get<ConnectivityManagerRepository>()
        monitor.registerNetworkMonitor()
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)!!).networkCallbacks
        val (wifi, mobile) = ShadowNetwork.newInstance(1) to ShadowNetwork.newInstance(2)
        // Each registered callback is driven by hand. Networks 1 and 2 are distinct, so losing 1
        // still leaves 2 up.
        callbacks.forEach { it.onAvailable(wifi); it.onAvailable(mobile); it.onLost(wifi) }
        assertTrue(monitor.networkStatus.value)
        callbacks.forEach { it.onLost(mobile) }
        assertFalse(monitor.networkStatus.value)
        monitor.unregisterNetworkMonitor()
    }

    @Test
    fun ggaFromNativeEngineSetsFixType() {
        // Feeding inside the condition keeps fixes coming until the engine reports a solution;
        // before any corrections, that solution is RTK_STANDARD.
        await { feed(48.8566, 2.3522); location.deviceLocationInfo.value?.locationType == LocationType.RTK_STANDARD } // no corrections yet
        koin.get<MainViewModel>().connectNtrip()
        await { status == ConnectStatus.CONNECTED }
        // Once corrections flow, further fixes must lift the solution to RTK_FIX.
        await { feed(48.8566, 2.3522); location.deviceLocationInfo.value?.locationType == LocationType.RTK_FIX }
        assertEquals("RTK", location.deviceLocationInfo.value!!.locationAbbreviation)
        await { NtripCaster.lastGga?.startsWith("\$GPGGA,") == true } // the GGA also goes up to the caster
    }

    @Test
    fun refusedCasterLoginNeverConnects() {
        NtripCaster.refuseLogins = true
        val received = CopyOnWriteArrayList<ByteArray>()
        runBlocking { ntrip.connectToNtrip { received += it } } // returns once its reconnects after each hang-up run out
        assertEquals(ConnectStatus.CONNECTING, status)
        // The check goes by the RTCM3 preamble, so no frame that looks like a correction may have
        // arrived.
        assertTrue(received.none { it[0] == 0xD3.toByte() })
    }

    @Test
    fun ggaTimeoutAfterFiveSecondsOfSilenceClearsFix() {
        val start = System.nanoTime()
        await { feed(48.8566, 2.3522); location.deviceLocationInfo.value != null } // the engine's first solution
        // Nothing is fed from here on; the wait allows 10 s so that 5 s of silence can clear the
        // solution.
        await(10_000) { location.deviceLocationInfo.value == null }
        assertTrue((System.nanoTime() - start) / 1_000_000 >= 5000)
    }

    @Test
    fun insideChinaStopsNtrip() {
        feed(39.9042, 116.4074) // Beijing
        assertTrue(location.isInChain.value)
        koin.get<MainViewModel>().connectNtrip()
        // Real time for a connect attempt to start; if status is still UNKNOWN afterwards, none
        // was made.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ConnectStatus.UNKNOWN, status)
        assertNull(location.deviceLocationInfo.value) // no RTK solution inside China either
        feed(48.8566, 2.3522) // leaving China: the same collector connects
        await { status == ConnectStatus.CONNECTED }
    }

    @Test
    fun deviceSettingScreenShowsStateAndReconnects() {
        // Refused logins hold the status at Connecting long enough for the screen to show it.
        NtripCaster.refuseLogins = true
        val main = koin.get<MainViewModel>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DeviceSettingScreen(NavHostController(), koin.get(), connectNtrip = { main.connectNtrip() }) }
        val scene = activity.composeScene!!
        main.connectNtrip()
        // Feeds a fix on each round until the screen shows the status, the fix to six decimals,
        // and SPP.
        awaitUntil(scene) { feed(48.8566, 2.3522); texts(scene).containsAll(listOf("Connecting", "48.856600, 2.352200", "SPP")) }
        Thread.sleep(300) // the refused session ends
        NtripCaster.refuseLogins = false
        // The reconnect control is found by its content description and tapped only after logins
        // are allowed again.
        tap(scene, allNodes(scene).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("reconnect") == true })
        awaitUntil(scene) { "Connected" in texts(scene) }
    }
}
