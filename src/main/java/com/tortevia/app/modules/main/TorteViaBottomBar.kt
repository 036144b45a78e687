package com.tortevia.app.modules.main

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.tortevia.app.base.ui.navigation.bottom.BottomNavigationBar

/** The bottom bar of MainScreen: the four tabs, drawn for the cached theme, as tall as its items need. */
@Composable
fun TorteViaBottomBar(navController: NavHostController, main: MainViewModel) {
    val themeType by main.themeType.collectAsState("")
    BottomNavigationBar(modifier = Modifier.height(IntrinsicSize.Min), navController = navController, themeType = themeType)
}
