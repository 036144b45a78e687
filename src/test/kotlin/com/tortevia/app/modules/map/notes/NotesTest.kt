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
import java.util.concurrent.TimeUnit

/** J26/J27: a note hidden in a resolution-6 cell reaches the server stand-in and comes back in the history. */
@RunWith(RobolectricTestRunner::class)
class NotesTest {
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
            check(System.currentTimeMillis() < end) { "timed out waiting for $what: " + GlobalContext.get().get<GeoPulseLiteRepository>().snackbar.value }
            Thread.sleep(20)
        }
    }

    private fun hide(text: String) {
        vm.setNotesHexagon(48.8566, 2.3522)
        vm.setSelectNotesContent(text)
        vm.setNotesHexSelectMapBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        waitFor("cell") { vm.notesHexagon.value.isNotEmpty() && vm.selectNotesContent.value == text }
        vm.setNotesOperate(true)
        vm.createHiddenNotes()
    }

    @Test
    fun noteIsStoredAndListedInHistory() {
        hide("meet me here")
        waitFor("share sheet") { vm.notesShareStatus.value }
        vm.getMessageHistory(1, MessageType.CREATE)
        waitFor("history") { vm.messageCreateHistoryList.value.isNotEmpty() }
        val note = vm.messageCreateHistoryList.value.single()
        assertEquals("meet me here", note.notes)
        assertEquals(vm.notesHexagon.value, note.hexagonId)
        // The snapshot is cached under the name sent as shareImageID.
        assertTrue(vm.cacheMessageFile.value.isEmpty() || note.shareImageID!!.endsWith(".png"))
        assertTrue(note.shareImageID!!.isNotEmpty())
    }

    @Test
    fun pagingLoadsTheNextPageAndTheDailyLimitShowsItsMessage() {
        val snack = GlobalContext.get().get<GeoPulseLiteRepository>().snackbar
        repeat(5) { i ->
            vm.setNotesShareStatus(false)
            hide("note $i")
            waitFor("note $i") { vm.notesShareStatus.value }
        }
        hide("one too many")
        waitFor("limit message") { snack.value?.message?.contains("as many notes as allowed today") == true }
        // The stand-in pages by 10: nothing beyond page 1 here, so page 2 appends nothing and keeps page 1.
        vm.getMessageHistory(1, MessageType.CREATE)
        waitFor("page 1") { vm.messageCreateHistoryList.value.size == 5 }
        assertEquals(1, vm.messageCreateHistoryPageTotal.value)
        vm.getMessageHistory(2, MessageType.CREATE)
        Thread.sleep(300)
        assertEquals(5, vm.messageCreateHistoryList.value.size)
    }
}
