/*
 * Tests gift packs, their creation and claiming, the award and check-in screens, and the map's
 * first list request, using Koin singletons under Robolectric against the GameServer that setUp
 * starts. Several tests call serveThrough, which puts a loopback HttpServer between the app and
 * GameServer. Per API name, that server either passes the request on, edits GameServer's JSON
 * answer or returns fixed JSON, and it keeps the first request body of each API in firstBodies.
 * The use case works on its own coroutines, so tests poll its observable values with waitFor
 * instead of suspending on them. tearDown stops the front server first and GameServer after it.
 */
package com.tortevia.app.modules.map

import android.provider.Settings
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.androidResourceFontFamilyResolver
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.ImageComposeScene
import androidx.navigation.NavHostController
import com.tortevia.app.SceneTestUtil
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.modules.map.award.AwardScreen
import com.tortevia.app.modules.map.osm.initOnce
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.osmdroid.views.MapView
import com.tortevia.app.modules.map.dialog.CheckInDialog
import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.rtk.mode.LocationType
import com.tortevia.app.service.SERVER_URL_PROPERTY
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.app.usecase.GiftPackUseCase
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.gift.GifePackVerifyRequestMode
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon
import com.tortevia.app.service.repository.gift.GiftPackNetworkSource
import com.tortevia.app.service.repository.gift.CreateGifePackRequestMode
import com.tortevia.app.service.repository.user.PreTransactionsMode
import com.tortevia.app.service.repository.user.TransactionsHashMode
import com.tortevia.app.service.repository.user.UserNetworkSource
import com.uber.h3core.H3Core
import com.tortevia.app.rtk.nmea.GGAAnalyzeRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.atomic.AtomicInteger
import com.tortevia.stubs.server.GameServer
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Gift packs and the daily check-in against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GiftPackJobsTest {
    /**
     * Only checkIn composes through this rule; the other screen tests draw into their own
     * ImageComposeScene.
     */
    @get:Rule
    val rule = createComposeRule()
    /**
     * A getter, so each use looks up the global Koin context when it is called, not when the test
     * object is built.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        // GameServer.start gives the base URL that goes into this property; serveThrough later
        // reads it and then replaces it with the front server's URL.
        System.setProperty(SERVER_URL_PROPERTY, GameServer.start())
        // Gives Settings.Secure a fixed ANDROID_ID for the code under test to read.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    /**
     * Null unless the test called serveThrough.
     */
    private var front: HttpServer? = null
    /** The first request body [serveThrough] saw for each API. */
    private val firstBodies = java.util.concurrent.ConcurrentHashMap<String, String>()

    @After
    fun tearDown() {
        // Stops at once without waiting for open exchanges; the safe call covers tests that never
        // started a front server.
        front?.stop(0)
        GameServer.stop()
    }

    /**
     * A box about 0.006° of latitude by 0.01° of longitude in Paris, roughly 670 m by 730 m at
     * 48.85° N, passed to every getGiftPackList call in this class.
     */
    private val corners = arrayListOf(LatLng(48.850, 2.340), LatLng(48.850, 2.350), LatLng(48.856, 2.350), LatLng(48.856, 2.340))

    /** A test-local server in front of the stand-in: [answer] gets each API's name and the stand-in's answer on demand. */
    private fun serveThrough(answer: (api: String, standIn: () -> String) -> String) {
        val target = System.getProperty(SERVER_URL_PROPERTY)
        val http = HttpClient.newHttpClient()
        // Port 0 lets the OS pick a free port, and a backlog of 0 means the system default.
        front = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/api/") { ex ->
                val body = ex.requestBody.readBytes()
                firstBodies.putIfAbsent(ex.requestURI.path.removePrefix("/api/"), body.decodeToString())
                // Lazy: GameServer is called only if answer invokes standIn, so an answer that
                // returns fixed JSON never reaches it. Every forward is sent as a JSON POST to the
                // same path.
                val standIn = { http.send(HttpRequest.newBuilder(URI(target + ex.requestURI.path)).header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(), HttpResponse.BodyHandlers.ofString()).body() }
                // The API name is the path after "/api/", for example "getGiftPackList".
                val out = answer(ex.requestURI.path.removePrefix("/api/"), standIn).toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                // Always HTTP 200, so refusals such as 605 travel only in the JSON statusCode. The
                // length is the byte count of out, not the character count of the string.
                ex.sendResponseHeaders(200, out.size.toLong())
                ex.responseBody.use { it.write(out) }
            }
            start()
        }
        // Every test that uses the front server calls serveThrough before it fetches anything from
        // Koin.
        System.setProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:${front!!.address.port}")
    }

    /**
     * Polls every 50 ms for up to 10 s and then throws an AssertionError carrying the label. It
     * does not idle the main looper, so it only waits for work that runs elsewhere.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError(what)
            Thread.sleep(50)
        }
    }

    /** Loads the config, the campaigns and the packs of [corners]; the first gift box on the map. */
    private suspend fun firstBox(useCase: GiftPackUseCase): GiftPackInfoByHexagon {
        koin.get<ConfigRepository>().baseConfig()
        koin.get<CampaignRepository>().getCampaignList()
        useCase.getGiftPackList(corners)
        // getGiftPackList returns before the boxes are published, so this polls until the first
        // one appears.
        waitFor("gift boxes on the map") { useCase.giftBoxCenterPoints.value.isNotEmpty() }
        // Which box comes first is up to the list; callers use only its position, its hexagonId
        // and its packs.
        return useCase.giftBoxCenterPoints.value.first()
    }

    /** The map's packs are found; a normal pack is claimed only with an RTK fix. */
    @Test
    fun claimNeedsRtkFix() = runBlocking {
        val useCase = koin.get<GiftPackUseCase>()
        val box = firstBox(useCase)

        // A GPS-only fix standing right on the box.
        useCase.claimGiftPack(LocationInfo(box.latitude, box.longitude, locationType = LocationType.GPS), mutableListOf(), mutableListOf())
        // A refusal leaves nothing to wait for, so a fixed pause comes before the check that
        // nothing was received.
        Thread.sleep(1000)
        assertTrue(useCase.receiveGiftPackInfo.value.isEmpty())

        // The same spot with RTK_FIX is expected to succeed, fill receiveGiftPackInfo and then set
        // openGiftStatus.
        useCase.claimGiftPack(LocationInfo(box.latitude, box.longitude, locationType = LocationType.RTK_FIX), mutableListOf(), mutableListOf())
        waitFor("pack claimed with an RTK fix") { useCase.receiveGiftPackInfo.value.isNotEmpty() }
        waitFor("award screen opened") { koin.get<GeoPulseLiteRepository>().openGiftStatus.value }
    }

    /** A claim whose slider verification was used up is refused with 601 (slider on), and the refusal reloads the map's list. */
    @Test
    fun expiredVerificationReloadsTheList() = runBlocking {
        // A plain text replace, so it only takes effect if GameServer writes exactly
        // "slideSwitch":false with no spaces.
        serveThrough { api, standIn -> if (api == "getAppConfig") standIn().replace("\"slideSwitch\":false", "\"slideSwitch\":true") else standIn() }
        val useCase = koin.get<GiftPackUseCase>()
        val box = firstBox(useCase)
        // Fetches a slider captcha and spends it directly through robGiftPack, using the captcha's
        // verifyId and targetPosition for every pack of the box. The use case's own claim that
        // follows then meets a verification that is already used.
        useCase.getCaptchaSlider()
        val captcha = useCase.captchaSliderData.value!!
        val phone = koin.get<GeoPulseLiteRepository>().pnhoneNo.value
        val taken = koin.get<GiftPackNetworkSource>().robGiftPack(GifePackVerifyRequestMode(phone, captcha.verifyId, captcha.targetPosition,
            giftPackIDs = box.giftPackInfoList.map { it.giftPackID }, timestamp = 0))
        assertTrue(taken is Response.Success)

        // GameServer is expected to answer this claim with 601, whose message the app shows in the
        // snackbar.
        useCase.claimGiftPack(LocationInfo(box.latitude, box.longitude, locationType = LocationType.RTK_FIX), mutableListOf(), mutableListOf())
        waitFor("601 message") { koin.get<GeoPulseLiteRepository>().snackbar.value?.message == "The verification has expired, please try again" }
        // robGiftPack took the box's packs, so a reloaded list no longer holds this hexagon.
        waitFor("list reloaded without the box") { useCase.giftBoxCenterPoints.value.none { it.hexagonId == box.hexagonId } }
    }

    /** A list answered without today's counts still puts its packs on the map. */
    @Test
    fun aListWithoutTodaysCountsStillShowsItsPacks() = runBlocking {
        // The character class stops at the first ']', so this empties the array only while its
        // entries hold no ']' themselves.
        serveThrough { api, standIn -> if (api == "getGiftPackList") standIn().replace(Regex("\"claimGiftPack\":\\[[^\\]]*\\]"), "\"claimGiftPack\":[]") else standIn() }
        // firstBox's waitFor is the assertion here: it fails if no box appears within 10 s.
        firstBox(koin.get())
        // Makes runBlocking return Unit, so the test method returns void as JUnit requires, not
        // the box firstBox returns.
        Unit
    }

    /** With auto-claim on, a refused claim is reported at once; the five-minute pause it opens runs apart. */
    @Test
    fun autoClaimRefusalIsReportedAtOnce() = runBlocking {
        // Every claim is answered with status 605 and the message the test waits for; all other
        // APIs pass through.
        serveThrough { api, standIn -> if (api == "claimGiftPack") """{"statusCode":605,"message":"Claim refused","data":null}""" else standIn() }
        val store = koin.get<GeoPulseLiteStoreRepository>()
        // Auto-claim is kept in the store, which is why the finally block turns it off again.
        store.cacheAutoClaim(true)
        try {
            val useCase = koin.get<GiftPackUseCase>()
            val box = firstBox(useCase)
            useCase.claimGiftPack(LocationInfo(box.latitude, box.longitude, locationType = LocationType.RTK_FIX), mutableListOf(), mutableListOf())
            waitFor("refusal shown") { koin.get<GeoPulseLiteRepository>().snackbar.value?.message == "Claim refused" }
            // requestApi must go false soon after the refusal; the test does not wait out the
            // five-minute pause.
            waitFor("claiming unlocked") { !useCase.requestApi.value }
        } finally {
            store.cacheAutoClaim(false) // the store outlives the test
        }
    }

    /** Entering a cell creates a pack only while some campaign is under both of its daily limits (the stand-in's; today's counts answered here). */
    @Test
    fun dailyLimitStopsCreation() = runBlocking {
        // Starting at 10, SOL Drop has used all 10 of its claims and GEOD Hunt all 5 of its
        // creations, so no campaign has room and no pack may be created.
        val solClaims = AtomicInteger(10) // SOL Drop's claim limit is 10, GEOD Hunt's create limit 5
        val creates = AtomicInteger()
        // The list answer is rebuilt from solClaims on each request. createGiftPack calls are only
        // counted and never reach GameServer.
        serveThrough { api, standIn ->
            when (api) {
                "getGiftPackList" -> """{"statusCode":200,"message":"","data":{"claimGiftPack":[{"campaignID":"campaign-geod","createGiftPackNum":5,""" +
                    """"dailyGiftPackNum":1000},{"campaignID":"campaign-sol","claimGiftPackNum":${solClaims.get()},"dailyGiftPackNum":300}]}}"""
                "createGiftPack" -> { creates.incrementAndGet(); """{"statusCode":200,"message":"","data":true}""" }
                else -> standIn()
            }
        }
        koin.get<CampaignRepository>().getCampaignList()
        val useCase = koin.get<GiftPackUseCase>()
        useCase.getGiftPackList(corners)
        waitFor("today's counts") { useCase.giftPackInfo.value.claimGiftPack.isNotEmpty() }
        val gga = koin.get<GGAAnalyzeRepository>()
        // In this GGA sentence 4851.39600 N is 48° 51.396′ ≈ 48.8566° and 00221.13200 E is 2°
        // 21.132′ ≈ 2.3522°; fix quality 4 means an RTK fixed solution.
        gga.analyzeNmeaGGA("\$GPGGA,120000.00,4851.39600,N,00221.13200,E,4,12,0.9,35.0,M,0.0,M,,*6A")
        waitFor("cell checked") { useCase.currentHexagonAddress.value.isNotEmpty() }
        // "No creation" gives nothing to wait for, so a fixed pause comes before the count is
        // checked.
        Thread.sleep(500)
        assertEquals(0, creates.get())

        // 9 claims against a limit of 10 leave SOL Drop room for one more.
        solClaims.set(9)
        useCase.getGiftPackList(corners)
        // Waits until the new counts are parsed, so the next cell is judged against them and not
        // against the old 10.
        waitFor("new counts") { useCase.giftPackInfo.value.claimGiftPack.any { it.claimGiftPackNum == 9L } }
        // One arcminute further north, about 1.85 km, which puts the fix in another cell and
        // triggers a new check.
        gga.analyzeNmeaGGA("\$GPGGA,120000.00,4852.39600,N,00221.13200,E,4,12,0.9,35.0,M,0.0,M,,*6A")
        waitFor("a pack created in the next cell") { creates.get() == 1 }
    }

    /** The map screen's first /api/getGiftPackList carries the corners of the area the map shows. */
    @Test
    fun firstListRequestCarriesTheVisibleCorners() {
        serveThrough { _, standIn -> standIn() }
        val app = RuntimeEnvironment.getApplication()
        // The IO threads are busy for a moment (as while the hexagons of a whole view are built).
        val busy = CountDownLatch(1)
        // 64 coroutines that block on the latch hold the IO dispatcher's default 64 threads (more
        // on machines with over 64 cores) until countDown.
        repeat(64) { GlobalScope.launch(Dispatchers.IO) { busy.await() } }
        val scene = ImageComposeScene(500, 800) {
            CompositionLocalProvider(LocalContext provides app) { OSMScreen(NavHostController(), koin.get()) }
        }
        // The screen composes and lays out its map while no IO work can run; the threads are freed
        // only after these frames.
        repeat(5) { SceneTestUtil.frame(scene); ShadowLooper.idleMainLooper() }
        busy.countDown()
        // Waits until the first list request has reached the front server and been recorded.
        SceneTestUtil.awaitUntil(scene) { firstBodies.containsKey("getGiftPackList") }
        scene.close()
        // "coordinates" holds [lat, lon] pairs; flattening gives 8 doubles for 4 corners.
        val sent = Json.parseToJsonElement(firstBodies["getGiftPackList"]!!).jsonObject["coordinates"]!!.jsonArray
            .flatMap { p -> p.jsonArray.map { it.jsonPrimitive.double } }
        // A MapView set up with initOnce and laid out at the scene's 500 by 800 gives the area the
        // screen should have asked for.
        val shown = MapView(app).apply { initOnce(); measure(exactly(500), exactly(800)); layout(0, 0, 500, 800) }.boundingBox
        // Expected order is north-west, south-west, south-east, north-east, with latitude first in
        // each pair; this local list shadows the class's corners.
        val corners = listOf(shown.latNorth, shown.lonWest, shown.latSouth, shown.lonWest, shown.latSouth, shown.lonEast, shown.latNorth, shown.lonEast)
        assertEquals(corners.size, sent.size)
        corners.zip(sent).forEach { (c, s) -> assertEquals(c, s, 1e-9) }
    }

    /** The award screen of a claim under the config's multiplier (2) shows the share-poster button beside "Tap to close". */
    @Test
    fun multiplierClaimShowsShareButton() {
        val useCase = koin.get<GiftPackUseCase>()
        // A claimed pack must exist first, so the award screen has a receiveGiftPackInfo to show.
        runBlocking {
            val box = firstBox(useCase)
            useCase.claimGiftPack(LocationInfo(box.latitude, box.longitude, locationType = LocationType.RTK_FIX), mutableListOf(), mutableListOf())
            waitFor("pack claimed") { useCase.receiveGiftPackInfo.value.isNotEmpty() }
        }
        val app = RuntimeEnvironment.getApplication()
        val scene = ImageComposeScene(400, 900) {
            CompositionLocalProvider(LocalContext provides app, LocalResources provides app.resources) { AwardScreen(NavHostController()) }
        }
        SceneTestUtil.awaitUntil(scene) { "Tap to close" in SceneTestUtil.texts(scene) }
        // Ten more frames let content that arrives after the first text settle before the nodes
        // are read.
        repeat(10) { SceneTestUtil.frame(scene); ShadowLooper.idleMainLooper() }
        // The share button is taken to be the only clickable node without text, so exactly one
        // match is expected.
        val share = SceneTestUtil.allNodes(scene).filter { it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Text) }
        scene.close()
        assertEquals(1, share.size)
    }

    /**
     * An EXACTLY MeasureSpec of px pixels for the reference MapView's measure call.
     */
    private fun exactly(px: Int) = android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY)

    /** A player who hid today's 5 packs enters a cell where the app still sees room (SOL Drop's); the server refuses with 604, its message shows and the list reloads. */
    @Test
    fun refusedCreationShowsItsMessageAndReloadsTheList() = runBlocking {
        val lists = AtomicInteger()
        // The semicolon ends the if, so every API is forwarded and only list requests are counted.
        serveThrough { api, standIn -> if (api == "getGiftPackList") lists.incrementAndGet(); standIn() }
        val phone = koin.get<GeoPulseLiteRepository>().pnhoneNo.value
        val users = koin.get<UserNetworkSource>()
        // Recharges 50 and tops up with the returned order before the five packs are created
        // directly.
        val order = (users.userRecharge(PreTransactionsMode(phone, 50, "", 0)) as Response.Success).data!!
        users.userTopUp(TransactionsHashMode(order, phone, "signed", 0))
        // The resolution-9 cell of 48.85, 2.34, which is the south-west corner of corners.
        val hexagon = H3Core.newInstance().latLngToCellAddress(48.85, 2.34, 9)
        // Five direct creations use up the player's five packs for today on the server.
        repeat(5) { assertTrue(koin.get<GiftPackNetworkSource>().createGiftPack(CreateGifePackRequestMode(phone, hexagon, 0)) is Response.Success) }
        koin.get<CampaignRepository>().getCampaignList()
        val useCase = koin.get<GiftPackUseCase>()
        useCase.getGiftPackList(corners)
        waitFor("today's counts") { useCase.giftPackInfo.value.claimGiftPack.isNotEmpty() }
        // The fix at about 48.8566, 2.3522 enters a cell where the app's counts still show room,
        // so it asks to create and GameServer refuses with 604.
        koin.get<GGAAnalyzeRepository>().analyzeNmeaGGA("\$GPGGA,120000.00,4851.39600,N,00221.13200,E,4,12,0.9,35.0,M,0.0,M,,*6A")
        waitFor("604 message") { koin.get<GeoPulseLiteRepository>().snackbar.value?.message == "You have reached today's limit of gift packs" }
        // Two list requests: the initial one and the reload after the refusal.
        waitFor("list reloaded") { lists.get() == 2 }
    }

    /** The check-in dialog's button checks in. */
    @Test
    fun checkIn() {
        val users = koin.get<UserRepository>()
        // The dialog reads userInfoMode and appConfigInfo, so both are loaded first.
        runBlocking { koin.get<ConfigRepository>().baseConfig(); users.geUserInfo() }
        val app = RuntimeEnvironment.getApplication()
        rule.setContent {
            CompositionLocalProvider(LocalContext provides app, LocalResources provides app.resources,
                LocalFontFamilyResolver provides androidResourceFontFamilyResolver(app.resources)) {
            // onClaim runs checkin synchronously, so the flag is already updated when performClick
            // returns.
            CheckInDialog(users.userInfoMode.value, koin.get<ConfigRepository>().appConfigInfo.value, false, onClaim = {
                runBlocking { users.checkin() }
            })
            }
        }
        rule.onNodeWithText("Check in").performClick()
        assertEquals(true, users.userInfoMode.value?.checkinFlag)
    }
}
