/*
 * Builds the account tab. AccountScreen collects the AccountViewModel's flows into Compose State,
 * keeps the dialog flags locally and passes everything to another AccountScreen function that lays
 * out the list. The dialogs are composed after the PullToRefreshBox, so they appear above it.
 * UserInfo, ConnectWallet, EarnMoreGeod and WalletInfo are pieces of that list, and WalletInfo
 * decides what to show from whether a wallet address is present. The profile loads once on entry
 * and again on each pull.
 */
package com.tortevia.app.modules.account

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import com.tortevia.app.R
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.theme.color99c3f1
import com.tortevia.app.modules.account.dialog.GiftBoxInfoDialog
import com.tortevia.app.modules.account.dialog.ReferralCodeDialog
import com.tortevia.app.modules.account.dialog.SwitchWalletDialog
import com.tortevia.app.modules.account.dialog.TopUpDialog
import com.tortevia.app.modules.account.widgets.AccountRevenueHistory
import com.tortevia.app.modules.account.widgets.RemoteTokens
import com.tortevia.app.modules.account.widgets.WalletTokens
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoMode
import com.tortevia.app.service.repository.user.TransactionsInfoMode
import com.tortevia.app.service.repository.user.TransactionsMode
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.solana.TokenList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/** The account tab: profile, wallet, balances and the last transactions, pulled to refresh. */
@Composable
fun AccountScreen(navController: NavHostController, sender: ActivityResultSender?, model: AccountViewModel = koinViewModel()) {
    val clipboardManager = LocalContext.current.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // walletAddress and themeType are collected with null as the initial value, so both read null
    // until their flows first emit.
    val walletAddress = model.walletAddress.collectAsState(null)
    val appConfigInfo = model.appConfigInfo.collectAsState()
    val loadingConnectWallet = model.loadingConnectWallet.collectAsState()
    val apiRequestStatus = model.apiRequestStatus.collectAsState()
    val balanceLoaded = model.balanceLoaded.collectAsState()
    val userInfoMode = model.userInfo.collectAsState()
    // derivedStateOf always gives the layout a non-null profile. While the model holds null, a
    // default UserInfoMode() is used. remember needs no key here, because derivedStateOf re-reads
    // userInfoMode.value itself.
    val userInfo = remember { derivedStateOf { userInfoMode.value ?: UserInfoMode() } }
    val walletBalance = model.walletBalance.collectAsState()
    val transactions = model.transactions.collectAsState()
    val themeType = model.themeType.collectAsState(null)
    val isRooted = model.isRooted.collectAsState()
    val switchWalletDialog by model.switchWalletDialog.collectAsState()
    val oldWalletSignature by model.oldWalletSignature.collectAsState()
    val referralCode by model.referralCode.collectAsState()
    // The dialog flags and giftPackInfo are passed down as MutableState objects rather than
    // values. That lets the action classes and WalletInfo open a dialog by setting .value
    // directly.
    val referralCodeDialog = remember { mutableStateOf(false) }
    val topUpDialog = remember { mutableStateOf(false) }
    val giftBoxDialog = remember { mutableStateOf(false) }
    val giftPackInfo = remember { mutableStateOf<GiftPackInfoMode?>(null) }
    val scope = rememberCoroutineScope()
    var isRefreshing by remember { mutableStateOf(false) }

    // Keyed by Unit, so initUserInfo runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.initUserInfo() }

    // The indicator is not tied to initUserInfo finishing. A coroutine in the screen's scope shows
    // it for a fixed 2000 ms, and that coroutine is cancelled if the screen leaves composition.
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = {
        model.initUserInfo()
        scope.launch { isRefreshing = true; delay(2000); isRefreshing = false }
    }, modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        AccountScreen(Alignment.CenterHorizontally, navController, walletAddress, appConfigInfo, loadingConnectWallet,
            apiRequestStatus, balanceLoaded, userInfo, walletBalance, clipboardManager, model, transactions,
            themeType, isRooted, referralCodeDialog, topUpDialog, giftBoxDialog, giftPackInfo)
    }

    if (referralCodeDialog.value) {
        // Confirming closes the dialog and then starts firstConnectWallet, passing sender as is,
        // even when it is null.
        ReferralCodeDialog(referralCode, onValueChange = { model.setReferralCode(it) }, onClose = { referralCodeDialog.value = false }) {
            referralCodeDialog.value = false
            model.firstConnectWallet(sender)
        }
    }
    // oldWalletSigned is true only for a non-empty oldWalletSignature, so an empty string counts
    // as not yet signed. This dialog closes only through switchWalletDialogStatus(false).
    if (switchWalletDialog) {
        // The old wallet signs first (and is disconnected); then the new wallet is connected.
        SwitchWalletDialog(oldWalletSigned = oldWalletSignature.isNotEmpty(), onClose = { model.switchWalletDialogStatus(false) },
            onOldWallet = { model.connectSolanaWallet(sender, isOldWallet = true) },
            onNewWallet = { model.connectSolanaWallet(sender, isOldWallet = false) })
    }
    if (topUpDialog.value) {
        TopUpDialog(onClose = { topUpDialog.value = false }) { amount ->
            topUpDialog.value = false
            // With a null sender the dialog still closes, but no recharge starts.
            sender?.let { model.userRecharge(it, amount) }
        }
    }
    if (giftBoxDialog.value) {
        // giftPackInfo.value may be null, and GiftBoxInfoDialog receives it as is. Closing only
        // clears the flag, so the last pack info stays set.
        GiftBoxInfoDialog(giftPackInfo.value, appConfigInfo.value) { giftBoxDialog.value = false }
    }
}

/** Avatar, name and edit button; a rooted device shows a warning on the avatar. */
@Composable
fun UserInfo(themeType: String?, userName: String?, avatarUrl: String?, isRooted: Boolean, onEdit: () -> Unit) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        val (avatarRef, rootedRef, nameRef, editRef) = createRefs()
        // A null or empty avatarUrl makes takeIf return null, so the ic_system_avatar drawable is
        // used. For example, "" leads to the drawable. AsyncImage accepts either a URL string or a
        // resource id as its model.
        AsyncImage(
            model = avatarUrl.takeIf { !it.isNullOrEmpty() } ?: R.drawable.ic_system_avatar,
            contentDescription = "avatar",
            modifier = Modifier.size(64.dp).clip(CircleShape).constrainAs(avatarRef, UserInfoStartToParent)
        )
        // The warning badge is composed only on a rooted device and is constrained relative to
        // avatarRef.
        if (isRooted) {
            Image(painterResource(R.drawable.ic_warning), "rooted", Modifier.size(16.dp).constrainAs(rootedRef, UserInfoAvatarBottomEnd(avatarRef)))
        }
        // orEmpty shows a blank name for null instead of the text "null".
        Text(
            text = userName.orEmpty(), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 12.dp).constrainAs(nameRef, UserInfoStartToAvatarEnd(avatarRef))
        )
        Image(painterResource(R.drawable.ic_edit), "edit", Modifier.clickable { onEdit() }.constrainAs(editRef, UserInfoEndToParent))
    }
}

/** Prompt to connect a wallet, naming the first-bind airdrop. */
@Composable
fun ConnectWallet(loading: Boolean, appConfig: AppConfigInfo?, onLogin: () -> Unit) {
    // The card is not clickable while loading, so a second tap cannot start another connect.
    // clickable comes before the inner padding, so the whole card, padding included, is the touch
    // area.
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp).background(color273141, RoundedCornerShape(16.dp))
            .clickable(enabled = !loading) { onLogin() }.padding(16.dp)
    ) {
        val (iconRef, titleRef, descRef, actionRef) = createRefs()
        Image(painterResource(R.drawable.ic_wallet), "wallet", Modifier.constrainAs(iconRef, ConnectWalletConstraints))
        Text(stringResource(R.string.connect_wallet), Modifier.padding(start = 8.dp).constrainAs(titleRef, ConnectWalletLinkToWalletIcon(iconRef)),
            color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // For example, rewards 100 gives "<link_wallet_airdrop> 100 GEOD". A null anywhere along
        // appConfig.rewardConfig.airDropRewards shows 0.
        Text(
            stringResource(R.string.link_wallet_airdrop) + " " + (appConfig?.rewardConfig?.airDropRewards?.rewards ?: 0) + " GEOD",
            Modifier.constrainAs(descRef, ConnectWalletLinkToConnectWallet(titleRef)), color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp
        )
        // The spinner and the chevron share actionRef, so exactly one of them fills the trailing
        // slot.
        if (loading) {
            CircularProgressIndicator(Modifier.size(20.dp).constrainAs(actionRef, ConnectWalletEndToParent), color = Color.White, strokeWidth = 2.dp)
        } else {
            Image(painterResource(R.drawable.ic_mine_wallet_chevron), "connect", Modifier.constrainAs(actionRef, ConnectWalletEndToParentAgain))
        }
    }
}

@Composable
fun EarnMoreGeod(modifier: Modifier = Modifier, earnMoreAction: () -> Unit) {
    // The whole card is clickable, including its 16 dp inner padding, because clickable comes
    // before padding in the chain.
    Column(modifier = modifier.fillMaxWidth().background(color273141, RoundedCornerShape(16.dp)).clickable { earnMoreAction() }.padding(16.dp)) {
        Text(stringResource(R.string.earn_more_geod), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.connect_get_more_geod_desc), color = color99c3f1, fontSize = 12.sp)
    }
}

/** The wallet part of the account list and the last transactions. */
@Composable
fun WalletInfo(
    userInfo: UserInfoMode, profileWalletAddress: String?, walletAddress: String?, loadingConnectWallet: Boolean,
    appConfig: AppConfigInfo?, apiRequestStatus: Boolean?, balanceLoaded: Boolean, walletBalance: TokenList?,
    transactions: TransactionsMode?, giftBoxDialog: MutableState<Boolean>, giftPackInfo: MutableState<GiftPackInfoMode?>,
    onLogin: () -> Unit, onEarnMore: () -> Unit, onCopyWalletAddress: () -> Unit, onSwitchWallet: () -> Unit,
    onWalletToken: (String) -> Unit, onTopUp: () -> Unit, onWithdraw: () -> Unit, onSwap: () -> Unit, onRemoteToken: (String) -> Unit,
    onViewMore: () -> Unit, onExplorer: (TransactionsInfoMode) -> Unit, onRefreshBalance: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // walletAddress decides the layout here. profileWalletAddress is only the address handed
        // to WalletTokens for display.
        if (walletAddress.isNullOrEmpty()) {
            ConnectWallet(loading = loadingConnectWallet, appConfig = appConfig, onLogin = onLogin)
        }
        // The top padding is 6 dp when the connect card sits directly above, and 24 dp when no
        // connect card is shown.
        EarnMoreGeod(modifier = Modifier.padding(top = if (walletAddress.isNullOrEmpty()) 6.dp else 24.dp), earnMoreAction = onEarnMore)
        if (!walletAddress.isNullOrEmpty()) {
            // The tokens count as loaded only when apiRequestStatus is exactly true (null and
            // false do not count) and balanceLoaded is also true. A null walletBalance gives an
            // empty list.
            WalletTokens(
                loaded = apiRequestStatus == true && balanceLoaded, walletAddress = profileWalletAddress,
                walletTokens = walletBalance?.tokenList ?: emptyList(), appConfig = appConfig,
                onCopyWalletAddress = onCopyWalletAddress, onRefreshBalance = onRefreshBalance, onSwitchWallet = onSwitchWallet,
                navigateToWalletTokens = onWalletToken
            )
        }
        // RemoteTokens is composed whether or not a wallet is connected. Without one it receives
        // an empty string as loggedInActivity.
        RemoteTokens(
            loaded = apiRequestStatus == true, loggedInActivity = walletAddress.orEmpty(), appConfig = appConfig,
            balance = userInfo.balance, openTopUpDialog = onTopUp,
            onClickTokenFirst = onWithdraw, onClickTokenSecond = onSwap, onClickTokenThird = onRemoteToken
        )
        // A null transactions gives an empty history. A new GiftBoxOpener is created on each
        // recomposition, holding the same giftBoxDialog and giftPackInfo states that AccountScreen
        // reads to show GiftBoxInfoDialog.
        AccountRevenueHistory(
            transactions = transactions?.records ?: emptyList(), info = appConfig,
            onViewMore = onViewMore,
            onClickItem = GiftBoxOpener(giftBoxDialog = giftBoxDialog, giftPackInfo = giftPackInfo),
            onClickInfo = onExplorer
        )
    }
}
