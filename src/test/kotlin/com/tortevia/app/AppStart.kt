package com.tortevia.app

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import androidx.activity.ComponentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.Manifest
import android.provider.Settings
import androidx.compose.ui.geometry.Offset
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.ImageComposeScene
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.tortevia.stubs.ntrip.NtripCaster
import com.tortevia.stubs.oauth.DiscordOAuth
import com.tortevia.stubs.oauth.XOAuth
import com.tortevia.stubs.server.GameServer
import com.tortevia.stubs.solana.SolanaRpc

/**
 * The start: Robolectric builds AppApplication (from the manifest), then MainActivity through
 * create, start and resume, as Android does; the main looper is pumped and frames are rendered
 * for `start.seconds` (the phone's GPS gives a fix each second), then each tap of `start.taps` (texts, comma-separated; `screen` taps the
 * middle of the screen, as on the tutorial's pages) is sent. After each
 * step a PNG of the screen is written under target/screens/ and the texts on screen are printed.
 * Run by the README's start command (`mvn test -Dtest=AppStart ...`).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        run(
            System.getProperty("start.seconds", "4").toDouble(),
            System.getProperty("start.taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() },
        )
    }

    companion object {
        /** Starts every stand-in on 127.0.0.1 and points the app's settings at them. */
        fun startStandIns() {
            GameServer.solanaRpc = SolanaRpc.start()
            System.setProperty("tortevia.server.url", GameServer.start())
            System.setProperty("tortevia.ntrip.host", "127.0.0.1")
            System.setProperty("tortevia.ntrip.port", NtripCaster.start().toString())
            System.setProperty("tortevia.x.url", XOAuth.start())
            System.setProperty("tortevia.discord.url", DiscordOAuth.start())
        }

        /** The scene of the last start's MainActivity. */
        var lastScene: ImageComposeScene? = null

        /** The player's phone: its device id, permissions allowed, internet on its active network and a GPS fix at [lat], [lng]. */
        fun standAt(lat: Double, lng: Double) {
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "start-device")
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            // A browser is installed: it opens http(s) links (AppAuth looks for one, with its signature).
            val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
            shadowOf(app.packageManager).run {
                installPackage(PackageInfo().apply { packageName = browser.packageName; signatures = arrayOf(Signature("00")) })
                addActivityIfNotPresent(browser)
                addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https")
                })
            }
            val cm = app.getSystemService(ConnectivityManager::class.java)!!
            val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
            fixAt(lat, lng)
        }

        /** The phone's GPS reports a fix at [lat], [lng], as it does each second. */
        fun fixAt(lat: Double, lng: Double) {
            val locationManager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lng; accuracy = 3f; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }

        /** Runs the app; returns the texts on screen after each step, or null where the start stops. */
        fun run(seconds: Double, taps: List<String>): List<List<String>>? {
            val application = RuntimeEnvironment.getApplication().javaClass.name
            println("start: application $application")
            if (application != "com.tortevia.app.AppApplication") {
                println("start stops: com.tortevia.app.AppApplication is not in the build yet (README, not yet in the build)")
                return null
            }
            val activityClass = try {
                Class.forName("com.tortevia.app.MainActivity").asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("start stops: com.tortevia.app.MainActivity is not in the build yet (README, not yet in the build)")
                return null
            }
            RuntimeEnvironment.setQualifiers("w411dp-h891dp") // a common phone's screen
            startStandIns()
            val lat = System.getProperty("start.lat", "48.8584").toDouble()
            val lng = System.getProperty("start.lng", "2.2945").toDouble()
            standAt(lat, lng)
            val activity = Robolectric.buildActivity(activityClass).setup().get() as ComponentActivity
            val scene = activity.composeScene ?: run {
                println("start stops: MainActivity set no content")
                return null
            }
            lastScene = scene
            val steps = mutableListOf<List<String>>()
            fun step(name: String) {
                val file = SceneTestUtil.png(scene, name)
                val texts = SceneTestUtil.texts(scene)
                println("screen $name ($file): " + texts.joinToString(" | "))
                steps += texts
            }
            var nextFix = System.currentTimeMillis() + 1000
            fun pump() { // main-looper work and a frame; each second the looper's clock moves on and the phone reports its fix
                if (System.currentTimeMillis() >= nextFix) {
                    nextFix += 1000
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    fixAt(lat, lng)
                }
                shadowOf(Looper.getMainLooper()).idle()
                SceneTestUtil.frame(scene)
            }
            val end = System.currentTimeMillis() + (seconds * 1000).toLong()
            while (System.currentTimeMillis() < end) {
                pump()
                Thread.sleep(16)
            }
            step("0-start")
            taps.forEachIndexed { i, label ->
                if (label == "screen") activity.resources.displayMetrics.let { SceneTestUtil.tapAt(scene, Offset(it.widthPixels / 2f, it.heightPixels / 2f)) }
                else SceneTestUtil.tap(scene, SceneTestUtil.clickable(scene, label))
                repeat(60) { pump() }
                step("${i + 1}-$label")
            }
            return steps
        }
    }
}
