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
import com.tortevia.app.base.GeoPulseLiteRepository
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
import com.tortevia.app.service.repository.gift.GiftPackNetworkSource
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

/** Gift packs (J19, J21) and the daily check-in (J24) against the game server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GiftPackJobsTest {
    @get:Rule
    val rule = createComposeRule()
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        System.setProperty(SERVER_URL_PROPERTY, GameServer.start())
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() = GameServer.stop()

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            if (System.currentTimeMillis() > end) throw AssertionError(what)
            Thread.sleep(50)
        }
    }

    /** The map's packs are found (J19); a normal pack is claimed only with an RTK fix (J21). */
    @Test
    fun claimNeedsRtkFix() = runBlocking {
        koin.get<ConfigRepository>().baseConfig()
        koin.get<CampaignRepository>().getCampaignList()
        val useCase = koin.get<GiftPackUseCase>()
        val corners = arrayListOf(LatLng(48.850, 2.340), LatLng(48.850, 2.350), LatLng(48.856, 2.350), LatLng(48.856, 2.340))
        useCase.getGiftPackList(corners)
        waitFor("gift boxes on the map") { useCase.giftBoxCenterPoints.value.isNotEmpty() }
        val box = useCase.giftBoxCenterPoints.value.first()

        useCase.claimGiftPack(LocationInfo(box.latitude, box.longitude, locationType = LocationType.GPS), mutableListOf(), mutableListOf())
        Thread.sleep(1000)
        assertTrue(useCase.receiveGiftPackInfo.value.isEmpty())

        useCase.claimGiftPack(LocationInfo(box.latitude, box.longitude, locationType = LocationType.RTK_FIX), mutableListOf(), mutableListOf())
        waitFor("pack claimed with an RTK fix") { useCase.receiveGiftPackInfo.value.isNotEmpty() }
        waitFor("award screen opened") { koin.get<GeoPulseLiteRepository>().openGiftStatus.value }
    }

    /** A pack claimed elsewhere meanwhile is refused with 604, and the refusal reloads the map's list. */
    @Test
    fun refusedClaimReloadsTheList() = runBlocking {
        koin.get<ConfigRepository>().baseConfig()
        koin.get<CampaignRepository>().getCampaignList()
        val useCase = koin.get<GiftPackUseCase>()
        useCase.getGiftPackList(arrayListOf(LatLng(48.850, 2.340), LatLng(48.850, 2.350), LatLng(48.856, 2.350), LatLng(48.856, 2.340)))
        waitFor("gift boxes on the map") { useCase.giftBoxCenterPoints.value.isNotEmpty() }
        val box = useCase.giftBoxCenterPoints.value.first()
        val phone = koin.get<GeoPulseLiteRepository>().pnhoneNo.value
        val taken = koin.get<GiftPackNetworkSource>().robGiftPack(GifePackVerifyRequestMode(phone, giftPackIDs = box.giftPackInfoList.map { it.giftPackID }, timestamp = 0))
        assertTrue(taken is Response.Success)

        useCase.claimGiftPack(LocationInfo(box.latitude, box.longitude, locationType = LocationType.RTK_FIX), mutableListOf(), mutableListOf())
        waitFor("604 message") { koin.get<GeoPulseLiteRepository>().snackbar.value?.message == "This gift pack has already been claimed" }
        waitFor("list reloaded without the box") { useCase.giftBoxCenterPoints.value.none { it.hexagonId == box.hexagonId } }
    }

    /** The check-in dialog's button checks in (J24); a second check-in is refused with the server's message. */
    @Test
    fun checkInAndRefusal() {
        val users = koin.get<UserRepository>()
        runBlocking { koin.get<ConfigRepository>().baseConfig(); users.geUserInfo() }
        val app = RuntimeEnvironment.getApplication()
        rule.setContent {
            CompositionLocalProvider(LocalContext provides app, LocalResources provides app.resources,
                LocalFontFamilyResolver provides androidResourceFontFamilyResolver(app.resources)) {
            CheckInDialog(users.userInfoMode.value, koin.get<ConfigRepository>().appConfigInfo.value, false, onClaim = {
                runBlocking { users.checkin() }
            })
            }
        }
        rule.onNodeWithText("Check in").performClick()
        assertEquals(true, users.userInfoMode.value?.checkinFlag)

        runBlocking { users.checkin() }
        assertEquals("You have already checked in today", koin.get<GeoPulseLiteRepository>().snackbar.value?.message)
    }
}
