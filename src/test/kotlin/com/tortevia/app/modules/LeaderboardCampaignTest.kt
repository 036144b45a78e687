package com.tortevia.app.modules

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.ImageComposeScene
import androidx.navigation.compose.rememberNavController
import com.tortevia.app.SceneTestUtil
import com.tortevia.app.modules.campaign.CampaignItem
import com.tortevia.app.modules.campaign.CampaignScreen
import com.tortevia.app.modules.campaign.CampaignViewModel
import com.tortevia.app.modules.leaderboard.LeaderboardScreen
import com.tortevia.app.modules.leaderboard.LeaderboardViewModel
import com.tortevia.app.rtk.nmea.GGAAnalyzeRepository
import com.tortevia.app.service.SERVER_URL_PROPERTY
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.stubs.server.GameServer
import com.uber.h3core.H3Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

/** The leaderboard and campaign tabs against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardCampaignTest {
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

    /** A headless scene with the Android locals the activity would give (strings, images). */
    private fun show(content: @Composable () -> Unit) = ImageComposeScene(1080, 2340) {
        val app = RuntimeEnvironment.getApplication()
        CompositionLocalProvider(LocalContext provides app, LocalResources provides app.resources, content = content)
    }

    private fun ImageComposeScene.waitFor(cond: (List<String>) -> Boolean) = SceneTestUtil.awaitUntil(this, 10_000) { cond(SceneTestUtil.texts(this)) }

    private fun ImageComposeScene.tap(label: String) = SceneTestUtil.tap(this, SceneTestUtil.clickable(this, label))

    @Test
    fun leaderboardShowsEachTabsBoardAndOwnRow() {
        // alice and this device check in once each: equal GEOD, so alice (sorted first) is 1st and the device 2nd.
        post("checkin", """{"phoneNo":"alice-0001","ts":1}""")
        post("checkin", """{"phoneNo":"device-1","ts":1}""")
        val vm = GlobalContext.get().get<LeaderboardViewModel>()
        val scene = show { LeaderboardScreen(model = vm) }

        // GIFT: nobody has claimed a pack, so the board is empty and the own row has rank 0.
        scene.waitFor { "No leaderboard data yet" in it && vm.userRankingData.value.userName == "Explorer-ce-1" }

        scene.tap("GEOD")
        // Top three: alice first, this device second; the own row and the second-place badge both read "2".
        scene.waitFor { "Explorer-0001" in it && "Explorer-ce-1" in it && it.count { t -> t == "2" } == 2 }
        assertEquals(2L, vm.userRankingData.value.rank)

        scene.tap("SOL")
        scene.waitFor { "Explorer-0001" !in it && vm.userRankingData.value.rank == 0L }

        // REGION asks for the board of the H3 cell of the current location (a GGA fix near Berlin).
        GlobalContext.get().get<GGAAnalyzeRepository>()
            .analyzeNmeaGGA("${'$'}GPGGA,120000.00,5231.0000,N,01323.0000,E,4,12,0.9,35.0,M,40.0,M,1.0,0000*5B")
        scene.tap("Local")
        scene.waitFor { vm.hexagonId.value.isNotEmpty() }
        assertEquals(3, H3Core.newInstance().getResolution(vm.hexagonId.value))
        assertTrue(vm.leaderboardList.value.isEmpty())
        scene.close()
    }

    @Test
    fun campaignTabListsCampaignsWithCountdowns() {
        val vm = GlobalContext.get().get<CampaignViewModel>()
        val scene = show { CampaignScreen(navController = rememberNavController(), model = vm) }
        scene.waitFor { "GEOD Hunt" in it && "SOL Drop" in it }
        // Both end weeks away: each shows a days/hours/minutes countdown.
        assertEquals(2, SceneTestUtil.texts(scene).count { Regex("\\d+D \\d\\dH  \\d\\dM").matches(it) })
        scene.close()
    }

    @Test
    fun endedCampaignShowsAsEnded() {
        val past = System.currentTimeMillis() - 60_000
        val scene = show {
            CampaignItem(
                themeType = "", campaignInfo = CampaignInfo(name = "Old Hunt", start = past - 86_400_000, end = past),
                appConfigInfo = AppConfigInfo(), onClickToken = {}, refreshData = {}
            )
        }
        scene.waitFor { "Old Hunt" in it }
        val texts = SceneTestUtil.texts(scene)
        assertTrue("Campaign ended" in texts)
        assertTrue("Ends in" !in texts)
        scene.close()
    }
}
