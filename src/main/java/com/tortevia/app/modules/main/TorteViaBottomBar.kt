package com.tortevia.app.modules.main

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.tortevia.app.base.ui.navigation.bottom.BottomNavigationBar

/** The bottom bar of MainScreen: the four tabs, drawn for the cached theme, at the bar's usual height. */
@Composable
fun TorteViaBottomBar(navController: NavHostController, main: MainViewModel) {
    val themeType by main.themeType.collectAsState("")
    BottomNavigationBar(modifier = Modifier.height(80.dp), navController = navController, themeType = themeType)
}
