/*
 * Builds the invite screen inside a black, vertically scrolling ConstraintLayout: a background
 * image, a title bar with a back arrow, a banner shown only for owners, and a column that holds
 * the referral section and the X and Discord widgets. It collects the view model's config and user
 * flows as State objects and passes them down unread, so the children read the latest values when
 * they compose or when the user clicks. The view model's data load starts once when the screen
 * enters composition. The referral section drives a MultiMeasureLayout by hand. Remembered
 * measurer, scope, constraint set and state flags are shared between AuthThirdMeasurePolicy,
 * AuthThirdLayoutContent and AuthThirdRemeasureAction.
 */
package com.tortevia.app.modules.account.auth

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.core.widgets.Optimizer
import androidx.navigation.NavHostController
import com.tortevia.app.R
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.modules.account.widgets.AuthDiscordJoinGuild
import com.tortevia.app.modules.account.widgets.AuthTwitter
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.user.UserInfoMode

/**
 * Invite page (route connectWalletAuthThird): referral progress and code, then linking X and
 * joining Discord for a reward. onLoginSuccess carries X's PKCE verifier up to MainActivity.
 */
@Composable
fun InvitationCodeAndAuthThird(
    navController: NavHostController,
    viewModel: AuthViewModel,
    onLoginSuccess: (String) -> Unit,
) {
    // Kept as a State rather than a delegated value so ReferralCode reads it itself; it holds null
    // until the flow emits.
    val appConfigInfo = viewModel.appConfigInfo.collectAsState(null)
    val userInfoMode by viewModel.userInfo.collectAsState()
    // Falls back to a default UserInfoMode while the flow holds null, and rememberUpdatedState
    // keeps the same State object so that readers of userInfo.value, such as the Copy click,
    // always see the newest user info.
    val userInfo = rememberUpdatedState(userInfoMode ?: UserInfoMode())
    // Looked up on each recomposition and passed down to the view model's copyReferralCode.
    val clipboardManager = LocalContext.current.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Keyed on Unit, so initData runs once when the screen enters composition, not on
    // recomposition. The block must end with a DisposableEffectResult, and
    // AuthThirdDisposeEffect() is that result.
    DisposableEffect(Unit) {
        viewModel.initData()
        AuthThirdDisposeEffect()
    }
    // The scroll modifier is on the whole layout, so the banner, referral section and social
    // widgets scroll together when they exceed the screen height.
    ConstraintLayout(
        modifier = Modifier.fillMaxSize().background(Color.Black).verticalScroll(rememberScrollState())
    ) {
        // inviteRef gets constraints only when the owner banner below is composed, but it is still
        // handed to the auth column's constraints in every case.
        val (bgRef, titleRef, inviteRef, authRef) = createRefs()
        Image(
            painter = painterResource(id = R.mipmap.ic_auth_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().constrainAs(bgRef, AuthThirdFullWidthConstraints),
            contentScale = ContentScale.FillWidth,
        )
        NavigationBar(
            modifier = Modifier.padding(24.dp, 54.dp, 24.dp, 0.dp).constrainAs(titleRef, AuthThirdFullWidthConstraintsAlt),
            leftButton = NavigationBarButton.leftArrow(AuthThirdPopBackStackAction(navController)),
            title = stringResource(R.string.earn_more_geod),
        )
        // Owners get the invite banner; the rest of the page follows it (AuthThirdInviteConstraints).
        if (userInfo.value.isSGTOwner) {
            Image(
                painter = painterResource(id = R.mipmap.ic_invite),
                contentDescription = null,
                modifier = Modifier.padding(top = 16.dp).constrainAs(inviteRef, AuthThirdBelowTitleConstraints(titleRef)),
            )
        }
        Column(modifier = Modifier.fillMaxWidth().constrainAs(authRef, AuthThirdInviteConstraints(inviteRef, titleRef, userInfo))) {
            ReferralCode(appConfigInfo, userInfo, viewModel, clipboardManager)
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                // onLoginSuccess is passed through unchanged, so the X widget, not this screen,
                // decides when it fires and with what string.
                AuthTwitter(model = viewModel, onLoginSuccess = onLoginSuccess)
                AuthDiscordJoinGuild(model = viewModel)
            }
        }
    }
}

/** The referral section: ConstraintLayout expanded inline over the AuthThird* pieces. */
@Composable
private fun ReferralCode(
    appConfigInfo: State<AppConfigInfo?>,
    userInfo: State<UserInfoMode>,
    authViewModel: AuthViewModel,
    clipboardManager: ClipboardManager,
) {
    val density = LocalDensity.current
    // Each object here is remembered so it survives recomposition. The measurer is built from the
    // density seen on first composition.
    val measurer = remember { Measurer2(density) }
    val scope = remember { ConstraintLayoutScope() }
    // Starts false and is shared by the measure policy and the remeasure action, which is the path
    // by which a change of helper constraints reaches measurement.
    val remeasureRequesterState = remember { mutableStateOf(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
    // neverEqualPolicy makes every write count as a change, even of Unit, so the content's write
    // on each composition invalidates whoever reads this state.
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // MultiMeasureLayout is deprecated in Compose, hence the suppression.
    @Suppress("DEPRECATION")
    MultiMeasureLayout(
        modifier = Modifier.fillMaxWidth().semantics(properties = AuthThirdDesignInfo(measurer)),
        measurePolicy = AuthThirdMeasurePolicy(contentTracker, measurer, constraintSet, Optimizer.OPTIMIZATION_STANDARD, remeasureRequesterState),
        // Called from a lambda: the class's composable invoke is not a composable lambda's Function2.
        content = {
            AuthThirdLayoutContent(
                contentTracker, scope, AuthThirdRemeasureAction(remeasureRequesterState, constraintSet),
                appConfigInfo, userInfo, authViewModel, clipboardManager,
            ).invoke()
        },
    )
}
