/*
 * Routes the app's Compose UI through a two-second splash, a rule-agreement screen and a tutorial,
 * then into a scaffold whose navigation host holds the bottom-bar tabs and the detail screens.
 * RouteTransfer reads flags from MainViewModel to pick which stage to show. MainScreen builds the
 * scaffold, background, dialogs and floating layer. buildNavGraph registers every route. One
 * MainViewModel, one AuthViewModel and one NavHostController are passed through all three, so
 * every screen shares that view model's state and navigates on one back stack. targetIndex is
 * created in MainScreen and only read inside each tab's transition.
 */
package com.tortevia.app.modules.main

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseWebView
import com.tortevia.app.base.ui.navigation.bottom.bottomBarList
import com.tortevia.app.base.widgets.MultiplePermissionsRequest
import com.tortevia.app.modules.account.AccountScreen
import com.tortevia.app.modules.account.WithdrawScreen
import com.tortevia.app.modules.account.auth.AuthViewModel
import com.tortevia.app.modules.account.auth.InvitationCodeAndAuthThird
import com.tortevia.app.modules.account.edit.AvatarScreen
import com.tortevia.app.modules.account.edit.EditProfileScreen
import com.tortevia.app.modules.account.history.RevenueHistory
import com.tortevia.app.modules.account.setting.DeviceSettingRoute
import com.tortevia.app.modules.account.swap.SwapTokenScreen
import com.tortevia.app.modules.campaign.CampaignScreen
import com.tortevia.app.modules.gameplay.clues.CluesRewardScreen
import com.tortevia.app.modules.gameplay.clues.OpenCluesDetailsWay
import com.tortevia.app.modules.leaderboard.LeaderboardScreen
import com.tortevia.app.modules.map.OSMScreen
import com.tortevia.app.modules.map.award.AwardScreen
import com.tortevia.app.modules.map.award.DigAwardScreen
import com.tortevia.app.modules.map.notes.NotesSettlement
import com.tortevia.app.utils.LogUtils
import kotlinx.coroutines.delay
import org.koin.compose.viewmodel.koinViewModel

/**
 * Routes are added through the builder parameter, not the receiver. MainScreen passes `this` for
 * both, so they name the same graph.
 */
private fun NavGraphBuilder.buildNavGraph(
    targetIndex: MutableIntState,
    controller: NavHostController,
    sender: ActivityResultSender?,
    model: AuthViewModel,
    onLoginSuccess: (String) -> Unit,
    main: MainViewModel,
    builder: NavGraphBuilder
) {
    // Each bottom-bar entry gets its own route, and its position picks the screen: 0 leaderboard,
    // 1 map, 2 campaign, and any higher index the account screen. Inside this loop `model` is the
    // bar item, which shadows the AuthViewModel parameter. That parameter is visible again from
    // the wallet-auth route on.
    bottomBarList.forEachIndexed { index, model ->
        builder.composable(route = model.route) {
            // 使用目标索引来决定动画方向
            AnimatedContent(
                targetState = builder.route,
                transitionSpec = {
                    if (index > targetIndex.intValue) {
                        // 向右滑入，向左滑出, 新页面从右侧进入，自己从左侧细出
                        slideInHorizontally(initialOffsetX = { it }) + fadeIn() togetherWith
                                // A tab whose index is greater than targetIndex enters from the
                                // right at a full width's offset and pushes the old content out to
                                // the left. For example, index 2 with targetIndex 1 takes this
                                // branch.
                                slideOutHorizontally(targetOffsetX = { -it }) + fadeOut()
                    } else {
                        // 向左滑入，向右滑出, 新页面从左侧进入，自己从右侧细出
                        slideInHorizontally(initialOffsetX = { -it }) + fadeIn() togetherWith
                                // An equal or smaller index lands here, so with targetIndex left
                                // at 0, tab 0 enters from the left.
                                slideOutHorizontally(targetOffsetX = { it }) + fadeOut()
                    }
                },
                label = ""
            ) { targetScreen ->
                when (index) {
                    0 -> LeaderboardScreen()
                    1 -> OSMScreen(navController = controller)
                    2 -> CampaignScreen(navController = controller)
                    else -> AccountScreen(navController = controller, sender = sender)
                }
            }
        }
    }
    builder.composable(
        "connectWalletAuthThird",
    ) {
        // Receives the AuthViewModel and forwards onLoginSuccess from RouteTransfer's caller, so a
        // completed login is reported outside this graph.
        InvitationCodeAndAuthThird(
            navController = controller,
            viewModel = model,
            onLoginSuccess = onLoginSuccess
        )
    }
    builder.composable(
        "revenueHistory",
    ) {
        RevenueHistory(controller = controller)
    }
    builder.composable(
        "device_setting",
    ) {
        // The settings screen does not open the NTRIP connection itself; its callback asks the
        // shared MainViewModel to do it.
        DeviceSettingRoute(
            navController = controller,
            connectNtrip = {
                main.connectNtrip()
            }
        )
    }
    builder.composable(
        "edit_profile",
    ) {
        EditProfileScreen(navController = controller)
    }
    builder.composable(
        "avatar_setting",
    ) {
        AvatarScreen(navController = controller)
    }
    builder.composable(
        "withdraw",
    ) {
        WithdrawScreen(navController = controller)
    }
    builder.composable(
        "Award",
    ) {
        AwardScreen(mainNavController = controller)
    }
    builder.composable(
        "did_award",
    ) {
        DigAwardScreen(navController = controller)
    }
    builder.composable(
        "webview/{webUrl}/{title}",
    ) {
        // Each placeholder matches one path segment, so a URL passed here has to be encoded so its
        // slashes don't split it. `!!` throws if either argument is absent from the bundle.
        val webUrl = it.arguments?.getString("webUrl")!!
        val title = it.arguments?.getString("title")!!
        GeoPulseWebView(
            url = webUrl,
            title = title,
            mainNavController = controller
        )
    }
    builder.composable(
        "swap_token",
    ) {
        SwapTokenScreen(navController = controller)
    }
    builder.composable(
        "message_info",
    ) {
        // Statistics shown here come from the shared MainViewModel, and sharing is delegated back
        // to it.
        NotesSettlement(
            viewModel = main,
            onBack = { controller.popBackStack() },
            onShare = { main.shareStatistics(it) }
        )
    }
    builder.composable(
        route = "chain_linked_info/{chainLinkQuestID}",
    ) {
        // The quest id is taken from the path, and the clue details are opened in HISTORY mode.
        val chainLinkQuestID = it.arguments?.getString("chainLinkQuestID")!!
        CluesRewardScreen(
            questId = chainLinkQuestID,
            openCluesType = OpenCluesDetailsWay.HISTORY,
            onBack = { controller.popBackStack() }
        )
    }
}

/**
 * Main screen with the bottom bar, the snackbar host and the navigation host.
 */
@SuppressLint("UnusedContentLambdaTargetStateParameter")
@Composable
fun MainScreen(
    mainNavController: NavHostController,
    sender: ActivityResultSender? = null,
    model: AuthViewModel = koinViewModel(),
    main: MainViewModel = koinViewModel(),
    onLoginSuccess: (String) -> Unit = {},
) {
    // Create a state to track the current navigation index for animation direction
    val targetIndex = remember { mutableIntStateOf(0) }
    // getPermissions() supplies the list, and the granted callback does nothing. main.init() sits
    // in the trailing lambda, so MultiplePermissionsRequest decides when it runs.
    MultiplePermissionsRequest(permissions = getPermissions(),
        onPermissionsGranted = {

        }) {
        main.init()
    }
    // Both dialogs are composed beside the Scaffold and driven by MainViewModel state, so they can
    // appear over any route.
    VersionInfoScreen(
        viewModel = main
    )
    WarningChainDialog(
        viewModel = main
    )
    // The bottom bar and the snackbar host read the same MainViewModel as the routes, so actions
    // on any screen can drive them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = { TorteViaBottomBar(mainNavController, main) },
        snackbarHost = { TorteViaSnackBar(main) }
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first in the Box so it sits under the navigation content. Crop fills the
            // screen whatever the aspect ratio.
            Image(
                painter = painterResource(R.mipmap.ic_main_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Box(modifier = Modifier.fillMaxSize()) {
                // "mapPage" must be one of the registered routes, or NavHost fails when it builds
                // the graph. Only bottom padding is applied, to keep content clear of the bottom
                // bar.
                NavHost(
                    navController = mainNavController,
                    startDestination = "mapPage",
                    modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())
                ) {
                    buildNavGraph(
                        controller = mainNavController,
                        sender = sender,
                        model = model,
                        onLoginSuccess = onLoginSuccess,
                        main = main,
                        builder = this,
                        targetIndex = targetIndex,
                    )
                }
                // Composed after the NavHost in the same Box, so it draws on top of whichever
                // route is showing.
                FloatingScreen(
                    mainViewModel = main,
                )
            }
        }
    }
}

@Composable
fun RouteTransfer(
    mainNavController: NavHostController,
    sender: ActivityResultSender? = null,
    model: AuthViewModel = koinViewModel(),
    main: MainViewModel = koinViewModel(),
    onLoginSuccess: (String) -> Unit = {},
) {
    // themeType is collected with "" as its initial value, so the splash first composes with empty
    // text until the flow emits. The other two flags need no initial value, which means they are
    // StateFlows.
    val  themeText by main.themeType.collectAsState("")
    val  isFirstOpen by main.isFirstOpen.collectAsState()
    val  ruleAgreementPending by main.ruleAgreementPending.collectAsState()
    // Held with plain remember, so a recreated activity shows the splash again.
    var isShowing by remember { mutableStateOf(true) }

    // Keyed on Unit, so it runs once per entry into composition and hides the splash after 2000
    // ms.
    LaunchedEffect(Unit){
        delay(2000)
        isShowing = false
    }
    if(isShowing){
        SplashScreen(
            themeText
        )
    }else{
        // Logs both flags on every recomposition past the splash.
        LogUtils.e("--------->ruleAgreementPending $ruleAgreementPending   $isFirstOpen")
        // The rule screen comes first, then the tutorial, then MainScreen. MainScreen and its
        // permission request are composed only once ruleAgreementPending and isFirstOpen are both
        // false.
        if (ruleAgreementPending){
            // Stays on screen until ruleAgreementPending emits false. The tap only calls
            // main.setAgreeRule().
            GeodRule(
                onClick = {
                    main.setAgreeRule()
                }
            )
        }else{
            if (isFirstOpen){
                // Shown after the rules are accepted and while isFirstOpen is true. The tap calls
                // main.setFirstOpen().
                ToturialView(
                    onClick = {
                        main.setFirstOpen()
                    }
                )
            }else{
                MainScreen(
                    mainNavController = mainNavController,
                    sender = sender,
                    model = model,
                    main = main,
                    onLoginSuccess = onLoginSuccess
                )
            }
        }
    }
}
