/*
 * Builds MainViewModel through Koin, calls init(), then checks its jobs: config fetch and retry,
 * version check and update dialog, snackbars, the multiplier ticker, the mainland-China warning,
 * saved local settings and device identity. The API comes either from the game server stub or from
 * an ad hoc HttpServer built by localServer, and setUp starts a local NTRIP caster. When the stub
 * is used, main() seeds DataStore with "old" values, so tearDown can wait until init() has
 * overwritten them and stored the user. await pumps the main looper and the compose rule together,
 * since both ViewModel jobs and composition need idling.
 */
package com.tortevia.app.modules.main

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.sun.net.httpserver.HttpServer
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.service.SERVER_URL_PROPERTY
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.stubs.ntrip.NtripCaster
import com.tortevia.stubs.server.GameServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.ConcurrentHashMap

/** The main ViewModel's jobs, run from MainViewModel as Koin builds it, against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    @get:Rule
    val rule = createComposeRule()

    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = koin.get<GeoPulseLiteStoreRepository>()
    /**
     * True only when the game server stub is in use; tearDown waits for init()'s DataStore edits
     * only then.
     */
    private var served = false
    /**
     * Set by localServer; main() reads it to tell whether the stub is in use.
     */
    private var local: HttpServer? = null
    /**
     * Per-API call counts; a concurrent map because HttpServer handler threads write while the
     * test thread reads.
     */
    private val calls = ConcurrentHashMap<String, Int>()

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        System.setProperty("tortevia.ntrip.host", "127.0.0.1")
        // start() returns the caster's port, published as the NTRIP port property.
        System.setProperty("tortevia.ntrip.port", NtripCaster.start().toString())
    }

    @After
    fun tearDown() {
        // DataStore runs an edit's transform on the caller's dispatcher (for the app's edits the main looper, which
        // no later test runs), so the edits init() makes must land before the test ends, or the store stays locked.
        if (served) await { runBlocking { store.themeType.first() == "" && store.solanaWalletAddress.first() == "" && store.userInfo.first() != null } }
        GameServer.stop()
        NtripCaster.stop()
        local?.stop(0)
    }

    /** MainViewModel from Koin, against [url] (the game server stand-in unless given), after init(). */
    private fun main(url: String = GameServer.start()): MainViewModel {
        System.setProperty(SERVER_URL_PROPERTY, url)
        // main(localServer()) evaluates its argument first, so local is already set whenever the
        // local server is used.
        served = local == null
        // Seeds values that init() is expected to clear, making its edits observable.
        if (served) runBlocking { store.cacheThemeType("old"); store.cacheSolanaAccount("old") }
        return koin.get<MainViewModel>().also { it.init() }
    }

    /** A server answering each API with [answers] (envelope JSON) or else a failure, counting the calls. */
    private fun localServer(answers: Map<String, String> = emptyMap()): String {
        // Port 0 lets the OS pick a free port, read back below for the URL.
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/api/") { ex ->
            val name = ex.requestURI.path.removePrefix("/api/")
            calls.merge(name, 1, Int::plus)
            // Unlisted APIs get HTTP 200 with an envelope of statusCode 500 and "Server down", so
            // failures go through the app's response handling, not the transport.
            val body = (answers[name] ?: """{"statusCode":500,"message":"Server down","data":null}""").toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        s.start()
        local = s
        return "http://127.0.0.1:${s.address.port}"
    }

    /** MainViewModel against the game server's stand-in publishing build 14 with [updateType]. */
    private fun newerBuild(updateType: Int): MainViewModel {
        // Pipe-separated: build 14, name 1.1.16, the update type, release notes and download URL,
        // as the dialog tests read them back.
        System.setProperty("tortevia.server.version", "14|1.1.16|$updateType|Faster maps.|https://assets.example/app/1.1.16")
        // Cleared in finally so later tests see the default version even if main() throws.
        return try { main() } finally { System.clearProperty("tortevia.server.version") }
    }

    private fun show(content: @Composable () -> Unit) = rule.setContent {
        CompositionLocalProvider(LocalContext provides app, LocalResources provides app.resources) { content() }
    }

    /** Runs main-looper work (viewModelScope) until [cond] holds. */
    private fun await(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            // Each round runs ViewModel coroutines, then lets composition settle before the
            // condition is checked again.
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            check(System.currentTimeMillis() < end) { "condition not met" }
            Thread.sleep(20)
        }
    }

    /**
     * Calls the API directly as another client, outside the ViewModel.
     */
    private fun post(url: String, api: String, body: String): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI("$url/api/$api")).POST(HttpRequest.BodyPublishers.ofString(body)).build(),
        HttpResponse.BodyHandlers.ofString()
    ).body()

    @Test
    fun j06_configFetchedAndThemeCached() {
        main()
        await { koin.get<ConfigRepository>().appConfigInfo.value != null }
        // An empty themeType shows init() replaced the "old" value.
        await { runBlocking { store.themeType.first() } == "" }
    }

    @Test
    fun j06_failedConfigIsTriedFiveTimes() {
        main(localServer())
        // Five getAppConfig calls with getUserInfo also reached mean the retries ended and init()
        // moved on.
        await { calls["getAppConfig"] == 5 && calls.containsKey("getUserInfo") }
        // The pause lets any sixth attempt arrive before the count is rechecked.
        Thread.sleep(300)
        assertEquals(5, calls["getAppConfig"])
    }

    @Test
    fun j07_versionCheckedWithoutUpgradeForThisBuild() {
        val main = main()
        // With the stub's default version 1.1.15, no update dialog for it may appear.
        await { main.appVersionInfo.value?.version == "1.1.15" }
        show { VersionInfoScreen(viewModel = main) }
        rule.onNodeWithText("Update to 1.1.15").assertDoesNotExist()
    }

    @Test
    fun j07_newerBuildSetOnTheServerShowsTheDialogWhichCanBeSkipped() {
        // updateType 1 is the kind that offers a skip.
        val main = newerBuild(1)
        show { VersionInfoScreen(viewModel = main) }
        // runCatching turns a missing node into another await round instead of a failure.
        await { runCatching { rule.onNodeWithText("Update to 1.1.16").assertExists() }.isSuccess }
        rule.onNodeWithText("Faster maps.").assertExists()
        rule.onNodeWithText("Skip this version").performClick()
        rule.onNodeWithText("Update to 1.1.16").assertDoesNotExist()
    }

    @Test
    fun j07_forcedUpdateOffersNoSkip() {
        // Closing a forced update (updateType != 1) exits the process, so only its dialog is checked.
        val main = newerBuild(2)
        show { VersionInfoScreen(viewModel = main) }
        await { runCatching { rule.onNodeWithText("Update to 1.1.16").assertExists() }.isSuccess }
        rule.onNodeWithText("Skip this version").assertDoesNotExist()
    }

    @Test
    fun j05_snackbarShowsMessageWithLabel() {
        val main = main()
        show { TorteViaSnackBar(main) }
        // A message set on the shared repository must reach the ViewModel's snackbar with both its
        // text and its label name.
        koin.get<GeoPulseLiteRepository>().setSnackBarMessage("Saved", SnackBarLabel.SUCCESS)
        await { runCatching { rule.onNodeWithText("Saved").assertExists(); rule.onNodeWithText("SUCCESS").assertExists() }.isSuccess }
    }

    @Test
    fun j05_failureMessageShownInSnackbar() {
        // Every API answers "Server down", so init()'s failures must surface as an ERROR snackbar.
        val main = main(localServer())
        show { TorteViaSnackBar(main) }
        await { main.snackBarModel.value?.actionLabel == SnackBarLabel.ERROR }
        await { runCatching { rule.onNodeWithText("Server down").assertExists() }.isSuccess }
    }

    @Test
    fun j09_criticalHitTicker() {
        val url = GameServer.start()
        // Another phone lists packs in this rectangle and claims one whose multiplier exceeds 2,
        // before the ViewModel exists.
        val area = """{"phoneNo":"other","coordinates":[[48.850,2.340],[48.850,2.360],[48.860,2.360],[48.860,2.340]]}"""
        // The lazy [^}]*? keeps the id and multiplier within one pack object.
        val id = Regex(""""giftPackID":"([^"]+)"[^}]*?"multiplier":([0-9.]+)""").findAll(post(url, "getGiftPackList", area))
            .first { it.groupValues[2].toFloat() > 2f }.groupValues[1]
        post(url, "claimGiftPack", """{"phoneNo":"other","giftPackIDs":["$id"]}""")
        val main = main(url)
        show { FloatingScreen(mainViewModel = main) }
        await { main.multipleDetailList.value.multipleList.isNotEmpty() }
        val hit = main.multipleDetailList.value.multipleList.first()
        // The ticker line reads "<user> Multiplier x<multiplier>", using the multiplier's Kotlin
        // string form.
        await { runCatching { rule.onNodeWithText("${hit.userName} Multiplier x${hit.multiplier}").assertExists() }.isSuccess }
    }

    @Test
    fun j10_chinaWarningShownInMainland() {
        // Fine-location permission lets the ViewModel receive the simulated fix below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = main()
        show { WarningChainDialog(viewModel = main) }
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // 39.9 N, 116.4 E lies in mainland China.
            latitude = 39.9; longitude = 116.4; time = System.currentTimeMillis()
        })
        await { main.isInChain.value }
        rule.onNodeWithText("This service is not available in mainland China.").assertExists()
        rule.onNodeWithText("Quit").performClick()
        // Quit dismisses the dialog in the test environment.
        rule.onNodeWithText("This service is not available in mainland China.").assertDoesNotExist()
    }

    @Test
    fun j11_localSettingsPersisted() {
        val main = main()
        main.setAgreeRule()
        main.setFirstOpen()
        val prefs = app.getSharedPreferences("geo-pulse-lite", Context.MODE_PRIVATE)
        // Both reads default to true, so the assert passes only if both flags were written as
        // false.
        assertFalse(prefs.getBoolean("agree_rule", true) || prefs.getBoolean("first_open", true))
        // init() stores the user under the device id from setUp.
        await { runBlocking { store.userInfo.first()?.phoneNo } == "device-1" }
    }

    @Test
    fun j08_deviceIdentityAndEmulatorSignal() {
        // Emulator fingerprint and test-keys tags give both the emulator and root signals at once.
        ShadowBuild.setFingerprint("generic/sdk_gphone64/emu64:15")
        ShadowBuild.setTags("test-keys")
        main()
        val base = koin.get<GeoPulseLiteRepository>()
        assertEquals("device-1", base.pnhoneNo.value)
        await { koin.get<UserRepository>().userInfoMode.value?.phoneNo == "device-1" }
        // Waits for systemType "1", the value this emulator fingerprint must produce.
        await { base.systemType.value == "1" }
        // An emulator wins over root in systemType; RootBeer still reports the test-keys build as rooted.
        assertTrue(base.isRooted.value)
    }
}
