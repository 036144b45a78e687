/*
 * Hosts the Compose navigation tree and connects the sign-in redirect to AuthViewModel. The UI
 * passes a code verifier up through RouteTransfer's trailing callback. When a later intent arrives
 * whose URI host contains "callback", that stored verifier is sent along with the intent to
 * request a Twitter access token.
 */
package com.tortevia.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.navigation.compose.rememberNavController
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import com.tortevia.app.base.widgets.ChangeStatusBarColor
import com.tortevia.app.modules.account.auth.AuthViewModel
import com.tortevia.app.modules.main.RouteTransfer
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : ComponentActivity() {
    private val authViewModel: AuthViewModel by viewModel<AuthViewModel>()
    /**
     * Holds the verifier between starting sign-in and the redirect. It stays empty until
     * RouteTransfer's callback sets it.
     */
    private val codeVerifier = MutableStateFlow("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate because it registers for activity results, which Android only allows
        // before the activity is started.
        val sender = ActivityResultSender(this)

        enableEdgeToEdge()
        setContent {
            val navigator = rememberNavController()
            ChangeStatusBarColor(this@MainActivity, false)
            RouteTransfer(
                mainNavController = navigator,
                sender = sender,
                model = authViewModel,
            ) {
                codeVerifier.value = it
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val data = intent.data
        data?.let {
            // A URI without a host becomes an empty string, so the host check fails and nothing is
            // requested.
            val host = it.host ?: ""
            if (host.contains("callback")) {
                authViewModel.getTwitterAccessToken(intent, codeVerifier.value)
            }
        }
    }
}
