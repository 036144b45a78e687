/*
 * Checks the clue-quest flow against the game server stub: claiming a gift pack with an RTK-fix
 * location starts a chain-linked quest. The tests then look for that quest in the map ViewModel's
 * list, buy a clue for it, and reopen it through the history route. Every test first runs
 * claimForQuest, which loads config, campaigns and the user, checks in, lists gift packs in a
 * small rectangle and claims the first box at its centre. ViewModel results arrive on the main
 * looper, so waitFor idles it until a condition holds, and on timeout it reports the app's current
 * snackbar text.
 */
package com.tortevia.app.modules.gameplay.clues

import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import com.tortevia.app.SceneTestUtil
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.modules.map.OpenStreetMapViewModel
import com.tortevia.app.rtk.mode.LocationInfo
import com.tortevia.app.rtk.mode.LocationType
import com.tortevia.app.service.SERVER_URL_PROPERTY
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.app.usecase.GiftPackUseCase
import com.tortevia.stubs.server.GameServer
import com.uber.h3core.util.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The stand-in starts a quest when a gift pack is claimed; the map's quest list, buying a clue, the history route. */
@RunWith(RobolectricTestRunner::class)
class CluesQuestTest {
    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        System.setProperty(SERVER_URL_PROPERTY, GameServer.start())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() = GameServer.stop()

    /**
     * Fails after ten seconds with the label plus the snackbar value, so an error the app surfaced
     * as a snackbar appears in the failure.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // idle() runs queued main-looper tasks without advancing the looper clock.
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError(what + ": " + koin.get<GeoPulseLiteRepository>().snackbar.value)
            Thread.sleep(30)
        }
    }

    /** Claims a pack with an RTK fix as the map does; returns the quest the stand-in started. */
    private fun claimForQuest(): String = runBlocking {
        // Loaded in this order before gift packs are requested, leaving the repositories as a
        // signed-in, checked-in user would have them.
        koin.get<ConfigRepository>().baseConfig()
        koin.get<CampaignRepository>().getCampaignList()
        val users = koin.get<UserRepository>()
        users.geUserInfo()
        users.checkin()
        val useCase = koin.get<GiftPackUseCase>()
        // Four corners of a rectangle spanning 48.850–48.856 N and 2.340–2.350 E.
        useCase.getGiftPackList(arrayListOf(LatLng(48.850, 2.340), LatLng(48.850, 2.350), LatLng(48.856, 2.350), LatLng(48.856, 2.340)))
        waitFor("gift boxes") { useCase.giftBoxCenterPoints.value.isNotEmpty() }
        val box = useCase.giftBoxCenterPoints.value.first()
        // Claims at the box's exact centre with an RTK_FIX location type.
        useCase.claimGiftPack(LocationInfo(box.latitude, box.longitude, locationType = LocationType.RTK_FIX), mutableListOf(), mutableListOf())
        waitFor("quest started") { !useCase.chainLinkedQuestId.value.isNullOrEmpty() }
        // Non-empty here because of the wait above.
        useCase.chainLinkedQuestId.value!!
    }

    @Test
    fun questShowsWithItsStepsOnTheMap() {
        val questId = claimForQuest()
        val vm = koin.get<OpenStreetMapViewModel>()
        vm.getCluesMyQuest()
        waitFor("my quest") { vm.cluesDetailsMode.value?.inProcess?.isNotEmpty() == true }
        // single() requires exactly one quest in progress; its list of steps is compared to the
        // claimed quest id.
        val steps = vm.cluesDetailsMode.value!!.inProcess!!.single()
        assertEquals(questId, steps.first().chainLinkQuestID)
        assertTrue(vm.hasPendingTasksToUser.value)
    }

    @Test
    fun buyingAClueAddsTheNextStepAndChargesThePrice() {
        val questId = claimForQuest()
        val vm = koin.get<CluesRewardViewModel>()
        val users = koin.get<UserRepository>()
        vm.getCluesQuestDetails(questId)
        waitFor("details") { vm.chainLinkedQuestDetails.value != null }
        // Step count before buying, so the purchase can be shown to add exactly one.
        val before = vm.chainLinkedQuestDetails.value!!.records.size
        // Refreshes the balance after the claim and check-in so the deduction is measured from
        // current data.
        runBlocking { users.geUserInfo() }
        val balance = users.userInfoMode.value!!.balance["GEOD"]!!.toDouble()
        // The first configured clue price is both passed to upgradeClues and expected to be
        // deducted.
        val price = vm.appConfigInfo.value!!.chainLinkConf.cluesPrice!!.amounts.first()

        vm.upgradeClues(ClueLevel.ADVANCED, price)
        waitFor("clue bought") { vm.upgradingCluesDetails.value != null }
        // Details are fetched again because the next wait reads records from
        // chainLinkedQuestDetails.
        vm.getCluesQuestDetails(questId)
        waitFor("next step") { (vm.chainLinkedQuestDetails.value?.records?.size ?: 0) == before + 1 }
        runBlocking { users.geUserInfo() }
        // For example, a balance of 100 with a price of 20 must leave 80, within 1e-6 for double
        // rounding.
        assertEquals(balance - price, users.userInfoMode.value!!.balance["GEOD"]!!.toDouble(), 1e-6)
    }

    @Test
    fun historyRouteOpensAPastQuestById() {
        val questId = claimForQuest()
        val vm = koin.get<CluesRewardViewModel>()
        // The screen gets only the quest id and HISTORY mode, so it must load the details itself.
        val scene = ImageComposeScene(400, 800) {
            CompositionLocalProvider(LocalContext provides app) {
                CluesRewardScreen(questId = questId, openCluesType = OpenCluesDetailsWay.HISTORY, viewModel = vm)
            }
        }
        SceneTestUtil.awaitUntil(scene, 10_000) { vm.chainLinkedQuestDetails.value?.records?.firstOrNull()?.chainLinkQuestID == questId }
        scene.close()
    }
}
