/*
 * Shows the Discord reward prompt and a join button, and runs the OAuth authorization-code flow
 * through AppAuth. A tap checks for a linked wallet and the joined flag, turns loading on and
 * launches the authorization intent. The activity result is turned into a token exchange, and its
 * access token is handed to AuthViewModel.getDiscordUserInfo. Loading is cleared here when the
 * result has no intent, no authorization response, or the exchange fails. After a successful
 * exchange, loading is left to the view model. The AuthorizationService lives as long as the
 * composition and is disposed when it leaves.
 */
package com.tortevia.app.modules.account.widgets

import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.utils.LogUtils

import org.koin.compose.viewmodel.koinViewModel

import java.net.HttpURLConnection
import java.net.URL

import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

@Composable
fun AuthDiscordJoinGuild(model: AuthViewModel = koinViewModel()) {
    val appConfig by model.appConfigInfo.collectAsState(null)
    // With no user info yet, a default UserInfoMode is used, so discordFlag reads as that default.
    val userInfoMode = model.userInfo.collectAsState().value ?: UserInfoMode()
    val loadingAuthDiscord by model.loadingAuthDiscord.collectAsState()
    // Starts as an empty string, which the click handler treats as no linked wallet.
    val solanaWalletAddress by model.solanaWalletAddress.collectAsState("")
    val context = LocalContext.current
    // The setting tortevia.discord.url points the flow at a stand-in.
    val discordUrl = System.getProperty("tortevia.discord.url", "https://discord.com")
    val authUri = Uri.parse("$discordUrl/api/oauth2/authorize")
    val tokenUri = Uri.parse("$discordUrl/api/oauth2/token")
    // Not remembered, so the configuration is rebuilt on every recomposition.
    val authServiceConfiguration = AuthorizationServiceConfiguration(authUri, tokenUri)
    // remember keeps one AuthorizationService across recompositions, so the token callback runs on
    // the same instance that launched the request.
    // AppAuth's own connection builder takes https only, so a plain-http stand-in gets a plain one.
    val authService = remember {
        // The prefix check is case-sensitive, so a base written as HTTPS: takes the
        // plain-connection branch.
        if (discordUrl.startsWith("https:")) AuthorizationService(context)
        else AuthorizationService(context, AppAuthConfiguration.Builder().setConnectionBuilder { URL(it.toString()).openConnection() as HttpURLConnection }.build())
    }
    // Keyed on the remembered service, so this effect is set up once, and it releases the service
    // when the composable leaves.
    DisposableEffect(authService) {
        onDispose { authService.dispose() }
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A result without an intent ends the attempt and clears loading so the button can be used
        // again.
        if (data == null) {
            model.setLoadingAuthDiscordStatus(false)
            return@rememberLauncherForActivityResult
        }
        // fromIntent gives null when the intent holds no authorization response, such as when the
        // provider returned an error.
        val authResponse = AuthorizationResponse.fromIntent(data)
        if (authResponse == null) {
            model.setLoadingAuthDiscordStatus(false)
            return@rememberLauncherForActivityResult
        }
        // The exchange request carries the returned code and the PKCE verifier that AppAuth
        // attached to the original request.
        val request = authResponse.createTokenExchangeRequest()
        // The exchange is posted to tokenUri asynchronously, and this callback receives either a
        // response or an exception.
        authService.performTokenRequest(request) { response, exception ->
            if (response != null) {
                val accessToken = response.accessToken
                LogUtils.e("OAuth Token success")
                // A response without an access token calls nothing on the model.
                if (accessToken != null) {
                    model.getDiscordUserInfo(accessToken)
                }
            } else {
                model.setLoadingAuthDiscordStatus(false)
                LogUtils.e("OAuth Token exchange failed  $exception")
            }
        }
    }
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        text = stringResource(R.string.join_discord, appConfig?.rewardConfig?.discord?.rewards ?: "25"),
        color = Color.White.copy(0.6f),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )

    // The button stays enabled even after joining; the joined state only changes text and colors,
    // and the click handler returns early.
    GeoPulseLiteLoadButton(
        modifier = Modifier.fillMaxWidth(),
        text = if (userInfoMode.discordFlag) {
            stringResource(R.string.joined)
        } else {
            stringResource(R.string.authorization_discord)
        },
        loading = loadingAuthDiscord,
        enabled = true,
        textColor = if (userInfoMode.discordFlag) Color.White.copy(0.4f) else Color.White,
        textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700),
        disabledBackgroundColor = Color.Transparent,
        hasBorder = true, borderWidth = 1.dp,
        borderColor = if (userInfoMode.discordFlag) Color.White.copy(alpha = 0.4f) else Color.White.copy(
            alpha = 0.6f
        ),
    ) {
        // The wallet check runs before the joined check, so a user without a wallet gets the
        // snackbar even when already joined.
        if (solanaWalletAddress.isEmpty()) {
            model.setSnackbarMessage(context.getString(R.string.link_wallet_airdrop))
            return@GeoPulseLiteLoadButton
        }
        if (userInfoMode.discordFlag) return@GeoPulseLiteLoadButton
        model.setLoadingAuthDiscordStatus(true)
        val authRequest = AuthorizationRequest.Builder(
            authServiceConfiguration,
            "YOUR_DISCORD_CLIENT_ID",
            ResponseTypeValues.CODE,
            Uri.parse("geopulse://discord-auth")
        )
            .setScopes("identify", "guilds.join")
            .build()
        // The browser result returns through the launcher above, which continues the flow.
        val authIntent = authService.getAuthorizationRequestIntent(authRequest)
        launcher.launch(authIntent)
    }
}
