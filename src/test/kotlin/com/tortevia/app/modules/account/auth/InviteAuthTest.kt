/*
 * Drives AuthViewModel's invite and account-linking flows under Robolectric against local stub
 * servers for the game API, X OAuth and Discord OAuth. setUp publishes the stubs' base URLs as
 * system properties, pins ANDROID_ID to "device-1" and loads that user's info, so the user getter
 * has a value in every test. Each test starts a ViewModel call or composes a screen. It then pumps
 * the main looper, through awaitUntil or SceneTestUtil.awaitUntil, until the user's flags, the
 * rendered texts or recorded calls show the result, because viewModelScope work only runs while
 * the looper is idled.
 */
package com.tortevia.app.modules.account.auth

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.ImageComposeScene
import androidx.navigation.NavHostController
import com.tortevia.app.SceneTestUtil
import com.tortevia.app.service.SERVER_URL_PROPERTY
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.auth.AuthNetworkSource
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.app.usecase.StatisticsUseCase
import com.tortevia.app.utils.PkceUtil
import com.tortevia.stubs.oauth.DiscordOAuth
import com.tortevia.stubs.oauth.XOAuth
import com.tortevia.stubs.server.GameServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The invite page, X link (PKCE) and Discord join against the stand-ins, sharing the referral code. */
@RunWith(RobolectricTestRunner::class)
class InviteAuthTest {
    /**
     * Looked up on each access, so a test sees modules swapped in later by loadKoinModules.
     */
    private val koin get() = GlobalContext.get()
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Re-read on every access so waits see the latest user; the !! throws until geUserInfo has
     * filled userInfoMode, which setUp does.
     */
    private val user get() = koin.get<UserRepository>().userInfoMode.value!!

    @Before
    fun setUp() {
        // Each start() returns the stub's base URL, stored under the property names that the tests
        // also read back, as the Discord token post does.
        System.setProperty(SERVER_URL_PROPERTY, GameServer.start())
        System.setProperty("tortevia.x.url", XOAuth.start())
        System.setProperty("tortevia.discord.url", DiscordOAuth.start())
        // Fixes the device identity as "device-1"; the referral test posts as "device-2" to act as
        // a different player.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Loads the user before any test reads user, whose getter would otherwise throw on null.
        runBlocking { koin.get<UserRepository>().geUserInfo() }
    }

    @After
    fun tearDown() {
        // Lets viewModelScope's DataStore edits finish: DataStore runs each edit's transform on the
        // caller's (main looper) context, and one left pending would stall the next test's edits.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        // All three stubs stop after the looper drain, so each test's setUp starts them afresh.
        GameServer.stop(); XOAuth.stop(); DiscordOAuth.stop()
    }

    /** Runs viewModelScope work (main looper, its clock advanced for delays) until [cond]. */
    private fun awaitUntil(cond: () -> Boolean) {
        // Wall-clock limit of ten seconds; each round also advances the looper clock 100 ms, so a
        // coroutine delay of 1 s needs about ten rounds, and the 10 ms sleep lets network threads
        // answer.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "condition not met" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Direct POST as another client; getInputStream throws IOException on an HTTP error status, so
     * a failed call fails the test.
     */
    private fun post(url: String, body: String, type: String): String =
        (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", type)
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.use { it.readBytes().decodeToString() }
        }

    @Test
    fun invitePageShowsReferralProgress() {
        // Another player signs up with this player's code: one referral, the first step (1 -> +50) reached.
        val code = user.referralCode
        // Registers a second device carrying this user's referral code, which should count as one
        // referral for device-1.
        post(System.getProperty(SERVER_URL_PROPERTY) + "/api/setUserInfo", """{"phoneNo":"device-2","referralCode":"$code","timestamp":1}""", "application/json")
        val viewModel = koin.get<AuthViewModel>()
        // Fetches the base config before composing, so the screen can render the reward steps
        // looked for below.
        runBlocking { koin.get<ConfigRepository>().baseConfig() }
        // An activity instance is provided as LocalContext instead of the application.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // A plain scene (not createComposeRule, whose test dispatcher would collect other tests' stray errors).
        val scene = ImageComposeScene(400, 2400) {
            CompositionLocalProvider(LocalContext provides activity) { InvitationCodeAndAuthThird(NavHostController(), viewModel) {} }
        }
        // The code, all three reward amounts and the X link button must appear; the wait also
        // requires referralCount to have reached 1.
        val wanted = listOf(code, "+50", "+300", "+800", "Connect X")
        SceneTestUtil.awaitUntil(scene) { user.referralCount == 1 && SceneTestUtil.texts(scene).containsAll(wanted) }
        scene.close()
    }

    @Test
    fun xRedirectWithCodeLinksAccountAndGetsReward() {
        val viewModel = koin.get<AuthViewModel>()
        // PKCE: the challenge derived from the verifier goes to authorize, and the verifier itself
        // goes with the redirect for the token exchange.
        val verifier = PkceUtil.generateCodeVerifier()
        val code = XOAuth.authorize(PkceUtil.generateCodeChallenge(verifier))
        // Simulates the app being opened by the OAuth redirect, with the authorization code in the
        // code query parameter.
        viewModel.getTwitterAccessToken(Intent(Intent.ACTION_VIEW, Uri.parse("geopulse://callback?state=state&code=$code")), verifier)
        var shown: String? = null
        // shown captures the username whenever authTwitterInfo has emitted; the wait ends only on
        // xFlag reaching 1.
        awaitUntil { viewModel.authTwitterInfo.value?.let { shown = it.username }; user.xFlag == 1 }
        assertEquals(XOAuth.username, shown)
        assertEquals(false, viewModel.loadingAuthTwitter.value)
        // getValue throws if no GEOD entry exists, and a positive balance shows the link reward
        // was paid.
        assertTrue(user.balance.getValue("GEOD").toDouble() > 0)
    }

    @Test
    fun discordJoinsGuildAndGetsReward() {
        val viewModel = koin.get<AuthViewModel>()
        val verifier = PkceUtil.generateCodeVerifier()
        val code = DiscordOAuth.authorize(PkceUtil.generateCodeChallenge(verifier))
        // Exchanges the code with the Discord stub as a form-encoded PKCE request, then cuts the
        // access token out of the JSON text by string search.
        val token = post(System.getProperty("tortevia.discord.url") + "/api/oauth2/token",
            "grant_type=authorization_code&code=$code&code_verifier=$verifier&redirect_uri=geopulse%3A%2F%2Fdiscord-auth&client_id=YOUR_DISCORD_CLIENT_ID",
            "application/x-www-form-urlencoded").substringAfter("\"access_token\":\"").substringBefore('"')
        // Loading is switched on first, as the UI would, so the assert below shows
        // getDiscordUserInfo turned it off.
        viewModel.setLoadingAuthDiscordStatus(true)
        viewModel.getDiscordUserInfo(token)
        awaitUntil { user.discordFlag }
        assertEquals(false, viewModel.loadingAuthDiscord.value)
        // The stub records joined members as "guildId/userId" strings.
        assertTrue("${AuthNetworkSource.DISCORD_GUILD_ID}/${DiscordOAuth.userId}" in DiscordOAuth.members)
        // Already a member: Discord answers 204 with no body, still a success.
        val again = runBlocking { koin.get<AuthNetworkSource>().addDiscordGuild(token, DiscordOAuth.userId) }
        assertTrue(again is Response.Success && again.data != null)
    }

    @Test
    fun copyingReferralCodeRecordsTheShare() {
        // Kept so the replacement below still makes the real request.
        val real = koin.get<StatisticsUseCase>()
        val recorded = mutableListOf<Response<String>>()
        // Overrides StatisticsUseCase in the global context; only share calls with type 1 and
        // groupId 0 are recorded.
        loadKoinModules(module {
            single<StatisticsUseCase> {
                object : StatisticsUseCase {
                    override suspend fun shareStatistics(type: Int, groupId: Int) =
                        real.shareStatistics(type, groupId).also { if (type == 1 && groupId == 0) recorded += it }
                }
            }
        })
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        koin.get<AuthViewModel>().copyReferralCode(clipboard, user.referralCode)
        // The clipboard is checked at once; only the statistics call is waited for.
        assertEquals(user.referralCode, clipboard.primaryClip!!.getItemAt(0).text.toString())
        awaitUntil { recorded.isNotEmpty() }
        // single() also fails if the share was recorded more than once.
        assertTrue(recorded.single() is Response.Success)
    }
}
