/*
 * Shows the "follow X" button and starts the X authorization from it. AuthTwitter collects the
 * user, wallet, loading and auth-info flows from AuthViewModel to choose the button's label and
 * colours. A tap goes to startTwitterAuth. That function first checks for a wallet and for an
 * already linked account, then builds a PKCE verifier and challenge and opens the authorize URL in
 * a browser. The verifier is handed to onLoginSuccess before the browser opens.
 */
package com.tortevia.app.modules.account.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseLiteLoadButton
import com.tortevia.app.modules.account.auth.AuthViewModel
import com.tortevia.app.service.repository.auth.AuthNetworkSource
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.utils.PkceUtil
import org.koin.compose.viewmodel.koinViewModel

/**
 * X flow (authorization code with PKCE): the browser authorizes, the redirect comes back to
 * MainActivity.onNewIntent, which runs AuthViewModel.getTwitterAccessToken with the verifier
 * handed up here through onLoginSuccess.
 */
@Composable
fun AuthTwitter(model: AuthViewModel = koinViewModel(), onLoginSuccess: (String) -> Unit) {
    // userInfo and solanaWalletAddress are kept as State objects, not delegated, so
    // startTwitterAuth reads their current values at tap time.
    val userInfo = model.userInfo.collectAsState()
    // The initial value "" means a tap made before the wallet flow has emitted is treated the same
    // as having no wallet.
    val solanaWalletAddress = model.solanaWalletAddress.collectAsState("")
    val loadingAuthTwitter by model.loadingAuthTwitter.collectAsState()
    val authTwitterInfo by model.authTwitterInfo.collectAsState()
    val context = LocalContext.current
    // The result comes back through the redirect intent, not through this launcher.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onAuthActivityResult)
    // The account counts as linked when xFlag is non-zero. A null user gives 0, so it counts as
    // not linked.
    val linked = (userInfo.value?.xFlag ?: 0) != 0
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        text = stringResource(R.string.follow_x),
        color = Color.White.copy(0.6f),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
    // The label shows "@username" once authTwitterInfo exists. Otherwise it shows the followed or
    // authorize string, depending on the xFlag check.
    GeoPulseLiteLoadButton(
        modifier = Modifier.fillMaxWidth(),
        text = authTwitterInfo?.let { "@${it.username}" }
            ?: stringResource(if (linked) R.string.followed else R.string.authorization_x),
        loading = loadingAuthTwitter,
        textColor = if (linked) Color.White.copy(0.4f) else Color.White,
        textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700),
        disabledBackgroundColor = Color.Transparent,
        hasBorder = true, borderWidth = 1.dp,
        borderColor = if (linked) Color.White.copy(alpha = 0.4f) else Color.White.copy(alpha = 0.6f),
    ) {
        startTwitterAuth(model, context, launcher, onLoginSuccess, userInfo, solanaWalletAddress)
    }
}

internal fun onAuthActivityResult(result: ActivityResult) = Unit

/** Opens X's authorize page with a fresh PKCE pair; the verifier goes up to MainActivity. */
internal fun startTwitterAuth(
    model: AuthViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    onLoginSuccess: (String) -> Unit,
    userInfo: State<UserInfoMode?>,
    solanaWalletAddress: State<String>,
) {
    // Without a wallet address the user gets a snackbar asking them to link one, and no browser is
    // opened.
    if (solanaWalletAddress.value.isEmpty()) {
        model.setSnackbarMessage(context.getString(R.string.link_wallet_airdrop))
        return
    }
    // An account that is already linked makes the tap do nothing.
    if ((userInfo.value?.xFlag ?: 0) != 0) return
    val codeVerifier = PkceUtil.generateCodeVerifier()
    // The verifier is handed up before the browser opens. The token exchange runs when the
    // redirect arrives, and under PKCE it must send the same verifier whose challenge is in this
    // URL.
    onLoginSuccess(codeVerifier)
    // Uri.Builder encodes each query value, so the space between the two scopes is escaped in the
    // built URI.
    val authUri = Uri.parse("${AuthNetworkSource.xUrl}/i/oauth2/authorize").buildUpon()
        .appendQueryParameter("response_type", "code")
        .appendQueryParameter("client_id", AuthNetworkSource.X_CLIENT_ID)
        .appendQueryParameter("redirect_uri", AuthNetworkSource.X_REDIRECT_URI)
        .appendQueryParameter("scope", "tweet.read users.read")
        .appendQueryParameter("state", "state")
        .appendQueryParameter("code_challenge", PkceUtil.generateCodeChallenge(codeVerifier))
        .appendQueryParameter("code_challenge_method", "S256")
        .build()
    // ACTION_VIEW hands the URI to the browser. Whatever the launcher reports back is ignored by
    // onAuthActivityResult.
    launcher.launch(Intent(Intent.ACTION_VIEW, authUri))
}
