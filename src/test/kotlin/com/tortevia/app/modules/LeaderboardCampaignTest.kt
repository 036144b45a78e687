package com.tortevia.app.modules

import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import com.tortevia.app.modules.campaign.CampaignItem
import com.tortevia.app.modules.campaign.CampaignScreen
import com.tortevia.app.modules.campaign.CampaignViewModel
import com.tortevia.app.modules.leaderboard.LeaderboardScreen
import com.tortevia.app.modules.leaderboard.LeaderboardViewModel
import com.tortevia.app.rtk.nmea.GGAAnalyzeRepository
import com.tortevia.app.service.SERVER_URL_PROPERTY
import com.uber.h3core.H3Core
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.stubs.server.GameServer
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.HttpURLConnection
import java.net.URL

/** J29 leaderboard and J30 campaign tab against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LeaderboardCampaignTest {
    @get:Rule
    val rule = createComposeRule()
    private lateinit var baseUrl: String

    @Before
    fun setUp() {
        baseUrl = GameServer.start()
        System.setProperty(SERVER_URL_PROPERTY, baseUrl)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() = GameServer.stop()

    private fun post(api: String, body: String) {
        val c = URL("$baseUrl/api/$api").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    /** Runs the main looper (where the ViewModels' coroutines resume) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /** The Android locals the activity scene would give (strings, images). */
    private fun show(content: @Composable () -> Unit) = rule.setContent {
        val app = RuntimeEnvironment.getApplication()
        CompositionLocalProvider(LocalContext provides app, LocalResources provides app.resources, content = content)
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun leaderboardShowsEachTabsBoardAndOwnRow() {
        // alice and this device check in once each: equal GEOD, so alice (sorted first) is 1st and the device 2nd.
        post("checkin", """{"phoneNo":"alice-0001","ts":1}""")
        post("checkin", """{"phoneNo":"device-1","ts":1}""")
        val vm = GlobalContext.get().get<LeaderboardViewModel>()
        show { LeaderboardScreen(model = vm) }

        // GIFT: nobody has claimed a pack, so the board is empty and the own row has rank 0.
        waitFor { vm.userRankingData.value.userName == "Explorer-ce-1" }
        rule.onNodeWithText("No leaderboard data yet").assertExists()

        rule.onNodeWithText("GEOD").performClick()
        waitFor { shown("Explorer-0001") }
        rule.onNodeWithText("Explorer-ce-1").assertExists()
        // Own row and the second-place badge both read "2".
        assertEquals(2, rule.onAllNodes(hasText("2")).fetchSemanticsNodes().size)
        assertEquals(2L, vm.userRankingData.value.rank)

        rule.onNodeWithText("SOL").performClick()
        waitFor { !shown("Explorer-0001") && vm.userRankingData.value.rank == 0L }

        // REGION asks for the board of the H3 cell of the current location (a GGA fix near Berlin).
        GlobalContext.get().get<GGAAnalyzeRepository>()
            .analyzeNmeaGGA("${'$'}GPGGA,120000.00,5231.0000,N,01323.0000,E,4,12,0.9,35.0,M,40.0,M,1.0,0000*5B")
        rule.onNodeWithText("Local").performClick()
        waitFor { vm.hexagonId.value.isNotEmpty() }
        assertEquals(3, H3Core.newInstance().getResolution(vm.hexagonId.value))
        assertTrue(vm.leaderboardList.value.isEmpty())
    }

    @Test
    fun campaignTabListsCampaignsWithCountdowns() {
        val vm = GlobalContext.get().get<CampaignViewModel>()
        show { CampaignScreen(navController = rememberNavController(), model = vm) }
        waitFor { shown("GEOD Hunt") && shown("SOL Drop") }
        // Both end weeks away: each shows a days/hours/minutes countdown.
        val countdown = SemanticsMatcher("countdown") { node ->
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { Regex("\\d+D \\d\\dH  \\d\\dM").matches(it.text) }
        }
        assertEquals(2, rule.onAllNodes(countdown).fetchSemanticsNodes().size)
    }

    @Test
    fun endedCampaignShowsAsEnded() {
        val past = System.currentTimeMillis() - 60_000
        show {
            CampaignItem(
                themeType = "", campaignInfo = CampaignInfo(name = "Old Hunt", start = past - 86_400_000, end = past),
                appConfigInfo = AppConfigInfo(), onClickToken = {}, refreshData = {}
            )
        }
        rule.onNodeWithText("Campaign ended").assertExists()
        rule.onNodeWithText("Ends in").assertDoesNotExist()
    }
}
