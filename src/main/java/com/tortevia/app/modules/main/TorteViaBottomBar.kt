package com.tortevia.app.modules.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import com.tortevia.app.base.ui.navigation.bottom.BottomNavigationBar

/** The bottom bar of MainScreen: the four tabs, drawn for the cached theme. */
@Composable
fun TorteViaBottomBar(navController: NavHostController, main: MainViewModel) {
    val themeType by main.themeType.collectAsState("")
    BottomNavigationBar(navController = navController, themeType = themeType)
}
