/*
 * Resolves each repository or network source from Koin and calls it against the local GameServer,
 * whose URL is set as a system property before any call. Some tests check the state a repository
 * fills in (config, user, campaign), others the Response a call returns. refusal expects a Failure
 * that carries the server's message and code.
 */
package com.tortevia.app.service

import android.provider.Settings
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.gift.GiftPackRepository
import com.tortevia.app.service.repository.leaderboard.LeaderboardNetworkSource
import com.tortevia.app.service.repository.leaderboard.LeaderboardResponse
import com.tortevia.app.service.repository.notes.NotesRepository
import com.tortevia.app.service.repository.statistics.StatisticsRepository
import com.tortevia.app.service.repository.user.UserBasicInfoMode
import com.tortevia.app.service.repository.user.UserNetworkSource
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.stubs.server.GameServer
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

/** Each server-backed repository family makes a call through its network source to the game server stand-in and back. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        // start() returns the server's URL, so the property is set before any repository makes a
        // request.
        System.setProperty(SERVER_URL_PROPERTY, GameServer.start())
        // user() expects this same ANDROID_ID back as phoneNo, so the two values must match.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() = GameServer.stop()

    @Test
    fun config() = runBlocking {
        // baseConfig's return value is not checked; its effect shows in appConfigInfo.
        koin.get<ConfigRepository>().baseConfig()
        assertTrue(koin.get<ConfigRepository>().appConfigInfo.value != null)
    }

    @Test
    fun user() = runBlocking {
        koin.get<UserRepository>().geUserInfo()
        assertEquals("device-1", koin.get<UserRepository>().userInfoMode.value?.phoneNo)
    }

    /** A refusal ({"statusCode": 611, "data": null}) reaches the caller as a failure with the server's message and code. */
    @Test
    fun refusal() = runBlocking {
        val refused = koin.get<UserNetworkSource>().setUserInfo(UserBasicInfoMode("device-1", referralCode = "NOBODY", timestamp = 0))
        assertEquals(Response.Failure(message = "Unknown referral code", code = 611), refused)
    }

    @Test
    fun giftPack() = runBlocking {
        assertTrue(koin.get<GiftPackRepository>().getCluesMyQuest() is Response.Success)
    }

    @Test
    fun campaign() = runBlocking {
        koin.get<CampaignRepository>().getCampaignList()
        assertTrue(koin.get<CampaignRepository>().campaignInfoList.value.isNotEmpty())
    }

    @Test
    fun leaderboard() = runBlocking {
        // The last field is a Unix time in seconds, computed as milliseconds divided by 1000.
        val request = LeaderboardResponse("GEOD", "device-1", 1, 20, true, System.currentTimeMillis() / 1000)
        assertTrue(koin.get<LeaderboardNetworkSource>().getLeaderboard(request) is Response.Success)
    }

    @Test
    fun notes() = runBlocking {
        val notes = koin.get<NotesRepository>().getValentineNotes()
        assertTrue(notes is Response.Success && !notes.data.quotes.isNullOrEmpty())
    }

    @Test
    fun statistics() = runBlocking {
        assertTrue(koin.get<StatisticsRepository>().shareStatistics(1, 0) is Response.Success)
    }
}
