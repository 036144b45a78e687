package com.tortevia.app.modules.account

import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import com.solana.mobilewalletadapter.clientlib.MobileWalletAdapter.Wallet
import com.tortevia.app.SceneTestUtil
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.modules.account.edit.EditInfoViewModel
import com.tortevia.app.modules.account.edit.EditProfileScreen
import com.tortevia.app.modules.account.history.RevenueHistory
import com.tortevia.app.modules.account.history.RevenueHistoryViewModel
import com.tortevia.app.modules.main.getString
import com.tortevia.app.modules.account.swap.SwapTokenViewModel
import com.tortevia.app.service.SERVER_URL_PROPERTY
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserBasicInfoMode
import com.tortevia.stubs.server.GameServer
import com.tortevia.stubs.solana.SolanaRpc
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The account tab's jobs through its ViewModels, with the game server, Solana RPC and wallet stand-ins answering. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A getter, so each read goes to whichever container GlobalContext currently holds.
     */
    private val koin get() = GlobalContext.get()
    private lateinit var sender: ActivityResultSender
    private lateinit var account: AccountViewModel

    @Before
    fun setUp() {
        System.setProperty(SERVER_URL_PROPERTY, GameServer.start())
        GameServer.solanaRpc = SolanaRpc.start()
        // The ANDROID_ID becomes the phoneNo the server sees, which is why setUp waits for
        // device-1 to come back.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // Loaded on the main looper (a runBlocking here can wait on work posted to it).
        MainScope().launch { koin.get<ConfigRepository>().baseConfig() }
        // The config must be loaded first; the top-up test reads txConf from it.
        until { koin.get<ConfigRepository>().appConfigInfo.value != null }
        // An activity taken through create, start and resume hosts the sender that the wallet
        // flows start from.
        sender = ActivityResultSender(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        account = koin.get()
        account.initUserInfo()
        // Waits until the server has answered for this device, so each test starts from a loaded
        // user.
        until { account.userInfo.value?.phoneNo == "device-1" }
    }

    @After
    fun tearDown() {
        // Runs the main-looper work a test leaves behind (after a top-up, left pending, it stalls the next test's connect).
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        GameServer.stop()
        SolanaRpc.stop()
    }

    /** Runs the main looper until [done] holds (the ViewModels resume there after network calls). */
    private fun until(done: () -> Boolean) {
        // 300 rounds with a 50 ms sleep give at least 15 s before timing out; the sleep lets
        // network threads post their results.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // done is checked right after each idle, so a result posted to the looper counts in
            // the same round.
            if (done()) return
            Thread.sleep(50)
        }
        // Reached only when all 300 rounds pass without done holding.
        throw AssertionError("timed out")
    }

    /**
     * The current snackbar's message, or an empty string when none shows, so contains() never
     * meets null.
     */
    private fun snack() = koin.get<GeoPulseLiteRepository>().snackbar.value?.message.orEmpty()

    private fun connect() {
        account.firstConnectWallet(sender)
        // Waits first for the bound address, then for the Airdrop record that the binding adds to
        // the transactions.
        until { account.userInfo.value?.walletAddress == Wallet.address }
        until { account.transactions.value?.records.orEmpty().any { it.name == "Airdrop" } }
    }

    @Test
    fun connectBindsTheWalletWithItsAirdrop_itsRefreshIconRereadsTheBalance_andRefusesTheSameOrAMismatchedWallet() {
        connect()
        // The screen is 1200 px tall so the balance and its refresh icon are laid out.
        val scene = ImageComposeScene(400, 1200) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { AccountScreen(NavHostController(), sender, account) }
        }
        // The screen's own load reads the balance once more; the refresh icon's read comes after it.
        val connected = account.walletBalance.value
        SceneTestUtil.awaitUntil(scene) { account.walletBalance.value !== connected && "Balance in wallet" in SceneTestUtil.texts(scene) }
        // 3_000_000_000 lamports is 3 SOL, which the screen then shows as SOL3.0.
        SolanaRpc.fund(Wallet.address, 3_000_000_000)
        // The refresh icon has no text, so it is found by its content description.
        SceneTestUtil.tap(scene, SceneTestUtil.allNodes(scene).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("refresh") })
        SceneTestUtil.awaitUntil(scene) { "SOL3.0" in SceneTestUtil.texts(scene) }
        scene.close()
        // A new connect with the bound wallet is refused.
        account.connectSolanaWallet(sender, isOldWallet = false)
        until { snack().contains("is the same as the active wallet") }
        // Switching: the old wallet must be the bound one.
        val bound = Wallet.address
        Wallet.switchAccount()
        // With isOldWallet = true the connect is checked against the bound address, and the
        // snackbar reports the mismatch.
        account.connectSolanaWallet(sender, isOldWallet = true)
        until { snack().contains("does not match") }
        // The refused switch leaves no old-wallet signature and keeps the bound address.
        assertEquals("", account.oldWalletSignature.value)
        assertEquals(bound, account.userInfo.value?.walletAddress)
    }

    @Test
    fun topUpMovesTheGeodAtItsOwnDecimalsOnTheRpc() {
        // txConf supplies the GEOD mint and the recipient address "to" that the top-up pays.
        val conf = koin.get<ConfigRepository>().appConfigInfo.value!!.txConf
        // GEOD has 6 decimals on the chain, as in the config's tokenConfig.
        SolanaRpc.fund(Wallet.address, 10_000_000_000, conf.geodMint, 5_000_000, decimals = 6)
        // Gives the recipient a GEOD account holding zero, so its balance can be read after the
        // transfer.
        SolanaRpc.fund(conf.to, 0, conf.geodMint, 0)
        // 2 GEOD at 6 decimals is 2_000_000 base units, leaving 5_000_000 - 2_000_000 = 3_000_000
        // in the wallet.
        account.userRecharge(sender, 2)
        // signum() == 1 means the in-app GEOD balance has turned positive.
        until { account.userInfo.value?.balance?.get("GEOD")?.toBigDecimal()?.signum() == 1 }
        assertEquals(3_000_000, SolanaRpc.tokenAmount(Wallet.address, conf.geodMint))
        assertEquals(2_000_000, SolanaRpc.tokenAmount(conf.to, conf.geodMint))
    }

    @Test
    fun swapAndWithdrawPostTheirRequests() {
        connect()
        // SOL comes from a claimed SOL Drop pack; 0.0005 SOL at 2000 GEOD a SOL swaps into 1 GEOD.
        val area = """{"phoneNo":"device-1","coordinates":[[48.850,2.340],[48.850,2.360],[48.860,2.360],[48.860,2.340]]}"""
        // post returns the server's data as raw JSON text; the regex captures the giftPackID that
        // comes just before campaign-sol.
        val pack = Regex(""""giftPackID":"([^"]+)","campaignID":"campaign-sol"""").find(post("getGiftPackList", area))!!.groupValues[1]
        post("claimGiftPack", """{"phoneNo":"device-1","giftPackIDs":["$pack"]}""")
        // A fresh user read picks up the SOL the claimed pack credited.
        account.initUserInfo()
        until { account.userInfo.value?.balance?.get("SOL")?.toBigDecimal()?.signum() == 1 }
        // The GEOD balance before the swap, which the next wait compares against.
        val geod = account.userInfo.value!!.balance["GEOD"]!!.toBigDecimal()
        koin.get<SwapTokenViewModel>().swapToken("SOL", "0.0005")
        // compareTo rather than equals, since BigDecimal.equals also compares scale, and 5.0
        // differs from 5 there.
        until { account.userInfo.value?.balance?.get("GEOD")?.toBigDecimal()?.compareTo(geod + java.math.BigDecimal.ONE) == 0 }
        koin.get<WithdrawViewModel>().withdraw(listOf("SOL", "GEOD"))
        // Both balances must reach exactly zero, so the withdrawal covered each listed token in
        // full.
        until { account.userInfo.value?.balance?.let { it["SOL"]?.toBigDecimal()?.signum() == 0 && it["GEOD"]?.toBigDecimal()?.signum() == 0 } == true }
        // Re-reads the user so the transaction list includes both new records.
        account.initUserInfo()
        until { account.transactions.value?.records.orEmpty().map { it.name }.containsAll(listOf("Swap", "Withdraw")) }
    }

    @Test
    fun aSavedNameAndAvatarShowOnTheHeader_anEmptyNameIsNotSaved() {
        val edit = koin.get<EditInfoViewModel>()
        // Timestamps are sent in seconds, not milliseconds.
        edit.setUserInfo(UserBasicInfoMode(userName = "Ada", timestamp = System.currentTimeMillis() / 1000))
        until { account.userInfo.value?.userName == "Ada" }
        // An avatar change sent with an empty name keeps the name.
        edit.setUserInfo(UserBasicInfoMode(userName = "", avatarUrl = "a1.svg", timestamp = System.currentTimeMillis() / 1000))
        until { account.userInfo.value?.avatarUrl == "a1.svg" }
        // The earlier name survives the save that carried an empty name.
        assertEquals("Ada", account.userInfo.value?.userName)
    }

    /** A refused save leaves the shared success flag set; opening the profile screen afterwards still shows it. */
    @Test
    fun theProfileScreenStaysOpenAfterARefusedSave() {
        val edit = koin.get<EditInfoViewModel>()
        edit.setUserInfo(UserBasicInfoMode(referralCode = "NO-SUCH-CODE", timestamp = System.currentTimeMillis() / 1000))
        until { snack().contains("Unknown referral code") }
        // The nav controller has only these two routes and already sits at edit_profile, so any
        // pop back would show up as a route change.
        val nav = NavHostController().apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph("account") { composable("account") {}; composable("edit_profile") {} }
            navigate("edit_profile")
        }
        val scene = ImageComposeScene(400, 800) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) { EditProfileScreen(nav, edit) }
        }
        // Ten frames let the screen's effects run; the route is then checked.
        repeat(10) { SceneTestUtil.frame(scene) }
        assertEquals("edit_profile", nav.currentDestination?.route)
        scene.close()
    }

    /** Posts [body] to the game server stand-in and returns its answer's data (quoted text as is). */
    private fun post(api: String, body: String): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI(System.getProperty(SERVER_URL_PROPERTY) + "/api/" + api)).header("Content-Type", "application/json")
            .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()
    ).body().substringAfter("\"data\":").trim('}', '"')

    @Test
    fun revenueHistoryShowsTwentyAPage_theLastRowLoadsTheRest_andTheExplorerOpensInTheWebView() {
        // 21 recharges are one more than a page of twenty, so page 2 holds just one record.
        repeat(21) {
            // preRecharge returns the order id that the recharge call then confirms.
            val order = post("preRecharge", """{"phoneNo":"device-1","amount":1}""")
            post("recharge", """{"phoneNo":"device-1","preId":"$order","signature":"s"}""")
        }
        val nav = NavHostController().apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph("revenueHistory") { composable("revenueHistory") {}; composable("webview/{webUrl}/{title}") {} }
        }
        val model = koin.get<RevenueHistoryViewModel>()
        val app = RuntimeEnvironment.getApplication()
        val scene = ImageComposeScene(400, 800) { CompositionLocalProvider(LocalContext provides app) { RevenueHistory(nav, model) } }
        // The first load brings exactly one page of twenty.
        SceneTestUtil.awaitUntil(scene) { model.records.value?.size == 20 }
        repeat(5) { SceneTestUtil.frame(scene) }
        // After extra frames the list is still twenty, so page 2 is not fetched until the list
        // scrolls.
        assertEquals(20, model.records.value?.size)
        // Scrolling to the last row asks for page 2.
        SceneTestUtil.allNodes(scene).first { it.config.contains(SemanticsActions.ScrollToIndex) }
            .config[SemanticsActions.ScrollToIndex].action!!(19)
        // ScrollToIndex(19) reaches the last row, which loads page 2 and brings the total to 21.
        SceneTestUtil.awaitUntil(scene) { model.records.value?.size == 21 }
        // A row's info icon opens TransactionInfo; "View more" opens the explorer in the web view.
        val hash = model.records.value!!.first().transactionHash
        // The info icon is found as the first clickable node whose content description is an empty
        // string.
        SceneTestUtil.tap(scene, SceneTestUtil.allNodes(scene).first {
            it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("")
        })
        SceneTestUtil.awaitUntil(scene) { "View more" in SceneTestUtil.texts(scene) }
        SceneTestUtil.tap(scene, SceneTestUtil.clickable(scene, "View more"))
        SceneTestUtil.awaitUntil(scene) { nav.currentDestination?.route == "webview/{webUrl}/{title}" }
        // The web view route receives the explorer link built from the first record's transaction
        // hash.
        assertEquals("https://explorer.solana.com/tx/$hash", nav.currentBackStackEntry?.arguments?.getString("webUrl"))
        scene.close()
    }
}
