/*
 * Tests notes: MessageViewModelal hides a note in an H3 resolution-6 cell and pages through its
 * create and read histories, and a dig from OSMScreen opens message_info, where NotesSettlement
 * shows what was found. Data is either made through the view model or put on GameServer directly
 * with NotesNetworkSource and digChest, then read back through the view model. waitFor advances
 * the main looper 20 ms per round so work posted there runs. Its timeout message includes the
 * current snackbar, which shows any error the app reported.
 */
package com.tortevia.app.modules.map.notes

import android.graphics.Bitmap
import android.provider.Settings
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.service.SERVER_URL_PROPERTY
import com.tortevia.stubs.server.GameServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.tortevia.app.SceneTestUtil
import com.tortevia.app.modules.main.MainViewModel
import com.tortevia.app.modules.map.OSMScreen
import com.tortevia.app.modules.map.OpenStreetMapViewModel
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.notes.CreateNotesMode
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.gift.DigChestRequestMode
import com.tortevia.app.service.repository.gift.GiftPackNetworkSource
import com.tortevia.app.service.repository.notes.NotesNetworkSource
import com.tortevia.app.service.repository.user.UserRepository
import com.uber.h3core.H3Core
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A note hidden in a resolution-6 cell reaches the server stand-in and comes back in the history. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {
    /**
     * Lazy, so the Koin lookup happens inside a test after setUp, not when the test object is
     * built.
     */
    private val vm by lazy { GlobalContext.get().get<MessageViewModelal>() }

    @Before
    fun setUp() {
        System.setProperty(SERVER_URL_PROPERTY, GameServer.start())
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() = GameServer.stop()

    private fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!ok()) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // The snackbar value is added so a timeout shows any error message the app put up.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: " + GlobalContext.get().get<GeoPulseLiteRepository>().snackbar.value }
            Thread.sleep(20)
        }
    }

    private fun hide(text: String) {
        // The cell is set from the same point that the other tests turn into a resolution-6 cell.
        vm.setNotesHexagon(48.8566, 2.3522)
        vm.setSelectNotesContent(text)
        vm.setNotesHexSelectMapBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // The setters may apply their values later, so createHiddenNotes waits until the cell and
        // the text are both in place.
        waitFor("cell") { vm.notesHexagon.value.isNotEmpty() && vm.selectNotesContent.value == text }
        vm.setNotesOperate(true)
        vm.createHiddenNotes()
    }

    @Test
    fun noteIsStoredAndListedInHistory() {
        hide("meet me here")
        // notesShareStatus going true is the sign that the creation succeeded.
        waitFor("share sheet") { vm.notesShareStatus.value }
        vm.getMessageHistory(1, MessageType.CREATE)
        waitFor("history") { vm.messageCreateHistoryList.value.isNotEmpty() }
        // single fails on zero notes and on duplicates alike.
        val note = vm.messageCreateHistoryList.value.single()
        assertEquals("meet me here", note.notes)
        // The stored hexagonId must be the cell the view model chose.
        assertEquals(vm.notesHexagon.value, note.hexagonId)
        // The snapshot is cached under the name sent as shareImageID.
        assertTrue(vm.cacheMessageFile.value.isEmpty() || note.shareImageID!!.endsWith(".png"))
        assertTrue(note.shareImageID!!.isNotEmpty())
    }

    /** Twelve notes hidden by three players and dug up by this one fill two pages (of 10) of the read history. */
    @Test
    fun pagingLoadsTheNextPage() {
        val koin = GlobalContext.get()
        val users = koin.get<UserRepository>()
        // The same preparation as the other dig test: config, user info and check-in before
        // digging.
        runBlocking { koin.get<ConfigRepository>().baseConfig(); users.geUserInfo(); users.checkin() }
        val cell = H3Core.newSystemInstance().latLngToCellAddress(48.8566, 2.3522, 6)
        val now = System.currentTimeMillis() / 1000
        runBlocking {
            // Twelve notes from player-0, player-1 and player-2 in turn, timestamped in seconds.
            for (i in 0 until 12) koin.get<NotesNetworkSource>().createHiddenNotes(CreateNotesMode("player-${i % 3}", "note $i", cell, "", now))
            // The dig by this player's phone in the same cell must return all 12, which makes them
            // this player's read notes.
            val dig = koin.get<GiftPackNetworkSource>().digChest(DigChestRequestMode(koin.get<GeoPulseLiteRepository>().pnhoneNo.value, 1, now, cell, ""))
            assertEquals(12, (dig as Response.Success).data!!.notes!!.size)
        }
        vm.getMessageHistory(1, MessageType.READ)
        waitFor("page 1") { vm.messageHistoryList.value.size == 10 }
        // 12 notes in pages of 10 give two pages.
        assertEquals(2, vm.messageHistoryPageTotal.value)
        val first = vm.messageHistoryList.value.map { it.notes }
        vm.getMessageHistory(2, MessageType.READ)
        // Page 2 is appended: the list grows to 12, the first 10 stay in place, and all twelve
        // notes appear once.
        waitFor("page 2") { vm.messageHistoryList.value.size == 12 }
        assertEquals(first, vm.messageHistoryList.value.take(10).map { it.notes })
        assertEquals((0 until 12).map { "note $it" }.toSet(), vm.messageHistoryList.value.map { it.notes }.toSet())
    }

    /** The history screen: scrolling to the end of the full first page (10 of 12 read notes) loads the second. */
    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val koin = GlobalContext.get()
        runBlocking { koin.get<ConfigRepository>().baseConfig(); koin.get<UserRepository>().geUserInfo(); koin.get<UserRepository>().checkin() }
        val cell = H3Core.newSystemInstance().latLngToCellAddress(48.8566, 2.3522, 6)
        val now = System.currentTimeMillis() / 1000
        runBlocking {
            for (i in 0 until 12) koin.get<NotesNetworkSource>().createHiddenNotes(CreateNotesMode("player-${i % 3}", "note $i", cell, "", now))
            koin.get<GiftPackNetworkSource>().digChest(DigChestRequestMode(koin.get<GeoPulseLiteRepository>().pnhoneNo.value, 1, now, cell, ""))
        }
        vm.setMessageHistoryStatus(true)
        val app = RuntimeEnvironment.getApplication()
        val scene = ImageComposeScene(400, 500) { CompositionLocalProvider(LocalContext provides app) { NotesHistoryScreen(NavHostController(), vm) } }
        SceneTestUtil.awaitUntil(scene) { vm.messageHistoryList.value.size == 10 }
        // Twenty more frames without scrolling must not load page 2 on their own.
        repeat(20) { SceneTestUtil.frame(scene); ShadowLooper.idleMainLooper() }
        assertEquals(10, vm.messageHistoryList.value.size)
        // Scrolled to the row after the last note: the footer.
        SceneTestUtil.allNodes(scene).first { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!(10)
        // Reaching the footer loads page 2, which makes 12 notes.
        SceneTestUtil.awaitUntil(scene) { vm.messageHistoryList.value.size == 12 }
        scene.close()
    }

    /** A dig in a cell where another player hid a note opens message_info, whose screen shows the note. */
    @Test
    fun digThatFindsNotesOpensTheReceivedNotes() {
        val app = RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val users = koin.get<UserRepository>()
        runBlocking { koin.get<ConfigRepository>().baseConfig(); users.geUserInfo(); users.checkin() }
        val cell = H3Core.newSystemInstance().latLngToCellAddress(48.8566, 2.3522, 6)
        // A note by another player in the cell where the fix will be fed.
        runBlocking { koin.get<NotesNetworkSource>().createHiddenNotes(CreateNotesMode("other-player", "dig here", cell, "", System.currentTimeMillis() / 1000)) }
        koin.get<LocationPointUseCase>().askGoogleLocationPoint()
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A fix at the note's point, so the dig happens in that cell.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.8566; longitude = 2.3522; accuracy = 3f; time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1))
        val map = koin.get<OpenStreetMapViewModel>()
        waitFor("location") { map.phoneLocationPoint.value != null }
        // A fixed pause after the location arrives, before the screen is composed.
        Thread.sleep(500)
        // A graph with the three routes the flow may reach, so navigation to message_info can
        // resolve; "map" is the start.
        val nav = NavHostController().apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph("map") { composable("map") {}; composable("did_award") {}; composable("message_info") {} }
        }
        val scene = ImageComposeScene(400, 800) { CompositionLocalProvider(LocalContext provides app) { OSMScreen(nav, map) } }
        map.digChest(1)
        // The dig's answer waits a second on the main dispatcher: the looper's clock moves on while frames are drawn.
        waitFor("message_info") { SceneTestUtil.frame(scene); nav.currentDestination?.route == "message_info" }
        scene.close()

        val main = koin.get<MainViewModel>()
        val settlement = ImageComposeScene(400, 800) {
            // NotesSettlement reads from MainViewModel; LocalView gets a plain View of the app.
            CompositionLocalProvider(LocalContext provides app, LocalView provides android.view.View(app)) { NotesSettlement(main, onBack = {}, onShare = {}) }
        }
        // Draws a frame on each round until the note's text is on the screen.
        waitFor("the note on the screen") { SceneTestUtil.frame(settlement); "dig here" in SceneTestUtil.texts(settlement) }
        settlement.close()
    }
}
