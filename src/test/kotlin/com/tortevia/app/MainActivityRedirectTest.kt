package com.tortevia.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import com.tortevia.app.service.repository.auth.AuthNetworkSource
import com.tortevia.app.service.repository.auth.AuthRepository
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.stubs.ntrip.NtripCaster
import com.tortevia.stubs.oauth.DiscordOAuth
import com.tortevia.stubs.oauth.XOAuth
import com.tortevia.stubs.server.GameServer
import com.tortevia.stubs.solana.SolanaRpc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import net.openid.appauth.AuthorizationManagementActivity

/**
 * The X link and the Discord join through MainActivity: the invite page's "Connect X" hands the verifier up, the redirect
 * comes back by onNewIntent; "Join Discord" goes through AppAuth, the browser and its redirect receiver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp") // tall enough for the invite page's X button
class MainActivityRedirectTest {
    private val koin get() = GlobalContext.get()
    private val auth get() = koin.get<AuthRepository>()
    private val user get() = koin.get<UserRepository>().userInfoMode.value!!
    private lateinit var controller: ActivityController<MainActivity>
    private val scene get() = controller.get().composeScene!!

    @Before
    fun setUp() {
        AppStart.startStandIns()
        AppStart.standAt(48.8584, 2.2945)
        // The player has a wallet linked (the X button asks for one).
        (URL(System.getProperty("tortevia.server.url") + "/api/setUserInfo").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"phoneNo":"start-device","walletAddress":"9xQeWvG816bUx9EPjHmaT23yvVM2ZWbrrpZb9PusVFin","timestamp":1}""".toByteArray()) }
            check(responseCode == 200)
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        GameServer.stop(); SolanaRpc.stop(); NtripCaster.stop(); XOAuth.stop(); DiscordOAuth.stop()
    }

    private fun awaitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "condition not met; texts=" + SceneTestUtil.texts(scene) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) // the clock moves for the app's delays
            SceneTestUtil.frame(scene)
            Thread.sleep(16)
        }
    }

    private fun tap(label: String) {
        awaitUntil { runCatching { SceneTestUtil.clickable(scene, label) }.isSuccess }
        SceneTestUtil.tap(scene, SceneTestUtil.clickable(scene, label))
    }

    private fun openInvitePage() {
        tap("Agree")
        repeat(8) { controller.get().resources.displayMetrics.run { SceneTestUtil.tapAt(scene, Offset(widthPixels / 2f, heightPixels / 2f)) } } // the tutorial
        tap("Account"); tap("Earn more GEOD")
        awaitUntil { "Balance in app" !in SceneTestUtil.texts(scene) } // the page has slid in
    }

    /** Opens the invite page from the account tab and taps "Connect X"; returns the browser's code for the app's challenge. */
    private fun authorizeX(): String {
        openInvitePage()
        tap("Connect X")
        val browser = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, browser.action)
        return XOAuth.authorize(browser.data!!.getQueryParameter("code_challenge")!!)
    }

    private fun redirect(host: String, code: String) =
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("geopulse://$host?code=$code&state=state")))

    @Test
    fun callbackRedirectLinksXAndTheRewardShows() {
        val code = authorizeX()
        val before = user.balance.getValue("GEOD").toDouble()
        redirect("callback", code)
        var shown: String? = null // X's account shows for a second, then the button reads "Followed"
        awaitUntil { auth.authTwitterInfo.value?.let { shown = it.username }; user.xFlag == 1 && "Followed" in SceneTestUtil.texts(scene) }
        assertEquals(XOAuth.username, shown)
        assertTrue(user.balance.getValue("GEOD").toDouble() > before)
    }

    @Test
    fun redirectWithoutCallbackHostDoesNothing() {
        val code = authorizeX()
        redirect("other", code)
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); SceneTestUtil.frame(scene); Thread.sleep(16) }
        assertEquals(0, user.xFlag)
        assertEquals(false, auth.loadingAuthTwitter.value)
        assertNull(auth.authTwitterInfo.value)
        // The code was not spent: the callback with it still links X.
        redirect("callback", code)
        awaitUntil { user.xFlag == 1 }
    }

    @Test
    fun joinDiscordRunsAppAuthThroughTheBrowserToTheGuildAndTheReward() {
        openInvitePage()
        val before = user.balance.getValue("GEOD").toDouble()
        tap("Join Discord")
        // The system starts AppAuth's activity for the result; it opens the authorize page in the browser.
        val request = shadowOf(controller.get()).nextStartedActivityForResult
        val appAuth = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent).setup()
        val page = shadowOf(appAuth.get()).nextStartedActivity
        assertEquals("org.example.browser", page.`package`)
        // The browser follows the page to its redirect, which the system hands to the activity that takes it.
        val location = (URL(page.dataString).openConnection() as HttpURLConnection).run { instanceFollowRedirects = false; getHeaderField("Location") }
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        val receiver = controller.get().packageManager.resolveActivity(redirect, 0)!!.activityInfo.name
        val forwarded = shadowOf(Robolectric.buildActivity(Class.forName(receiver).asSubclass(Activity::class.java), redirect).create().get()).nextStartedActivity
        appAuth.pause().stop().newIntent(forwarded).restart().resume()
        shadowOf(controller.get()).receiveResult(request.intent, shadowOf(appAuth.get()).resultCode, shadowOf(appAuth.get()).resultIntent)
        awaitUntil { user.discordFlag && "Joined" in SceneTestUtil.texts(scene) }
        assertTrue("${AuthNetworkSource.DISCORD_GUILD_ID}/${DiscordOAuth.userId}" in DiscordOAuth.members)
        assertTrue(user.balance.getValue("GEOD").toDouble() > before)
    }
}
