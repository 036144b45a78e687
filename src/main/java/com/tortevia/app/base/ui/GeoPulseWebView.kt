/*
 * Fills the screen with a top navigation bar whose back arrow pops mainNavController. Below it, an
 * embedded WebView takes the remaining height and loads url with JavaScript enabled.
 */
package com.tortevia.app.base.ui

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.utils.LogUtils

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun GeoPulseWebView(
    url: String = "",
    title: String = "",
    mainNavController: NavHostController
) {
    // Logs at error level on every recomposition, not only when the screen first appears.
    LogUtils.e("GeoPulseWebView ------->title:${title}  webUrl: $url  ")
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        NavigationBar(
            modifier = Modifier.padding(24.dp, 54.dp, 24.dp, 0.dp),
            leftButton = NavigationBarButton.leftArrow {
                mainNavController.popBackStack()
            },
            title = title
        )
        // The factory runs only when the WebView is created, so url is read and loaded once, at
        // that point.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // handing it to an external browser.
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true
                    loadUrl(url)
                }
            }, modifier = Modifier
                .weight(1f)
                .padding(top = 16.dp),
        )
    }
}
