/*
 * DeviceSettingRoute forwards the nav controller and the NTRIP connect callback to the screen,
 * which takes its view model from Koin. The screen collects four flows: connection status, phone
 * location, device location and the isInChain flag. Each is rendered as a DeviceSettingItem row,
 * with the title on the left taking the spare width, a bold value on the right and optional
 * trailing content. The reconnect icon hands connectNtrip to viewModel.reconnect, so the view
 * model decides when to call it. The warning text is composed only while isInChain is true.
 */
package com.tortevia.app.modules.account.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.tortevia.app.R
import com.tortevia.app.base.theme.ThemeRed
import com.tortevia.app.base.ui.GeoPulseLiteColumn
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.rtk.mode.toRtkTypeColor
import java.util.Locale
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DeviceSettingRoute(navController: NavHostController, connectNtrip: () -> Unit) {
    DeviceSettingScreen(navController = navController, connectNtrip = connectNtrip)
}

/**
 * NTRIP link status with a reconnect button, the phone's GPS position and the RTK fix type, plus
 * the mainland China warning while the phone is inside it (NTRIP stays off there).
 */
@Composable
fun DeviceSettingScreen(
    navController: NavHostController,
    viewModel: DeviceSettingViewModel = koinViewModel(),
    connectNtrip: () -> Unit
) {
    val connectStatus by viewModel.connectStatus.collectAsState()
    val phoneLocation by viewModel.phoneLocationInfo.collectAsState()
    val deviceLocation by viewModel.deviceLocationInfo.collectAsState()
    val isInChain by viewModel.isInChain.collectAsState()

    GeoPulseLiteColumn(modifier = Modifier.padding(horizontal = 24.dp).fillMaxSize()) {
        NavigationBar(
            modifier = Modifier.padding(top = 54.dp, bottom = 30.dp),
            NavigationBarButton.back { navController.popBackStack() }, stringResource(R.string.device_settings)
        )
        // The status text comes from connectStatus.description, and the refresh icon is the row's
        // trailing content.
        DeviceSettingItem(stringResource(R.string.geodnet), connectStatus.description) {
            Image(
                painter = painterResource(R.drawable.ic_refresh),
                contentDescription = "reconnect",
                modifier = Modifier.padding(start = 8.dp).size(20.dp).clickable { viewModel.reconnect(connectNtrip) }
            )
        }
        DeviceSettingItem(
            stringResource(R.string.gps_ststus),
            phoneLocation?.let { String.format(Locale.US, "%.6f, %.6f", it.latitude, it.longitude) } ?: "--"
        )
        DeviceSettingItem(
            stringResource(R.string.rtk_ststus),
            deviceLocation?.locationAbbreviation ?: "N/A",
            deviceLocation?.locationType?.toRtkTypeColor() ?: Color.White
        )
        if (isInChain) {
            Text(text = stringResource(R.string.warning_chain), color = ThemeRed, fontSize = 14.sp)
        }
    }
}

@Composable
private fun DeviceSettingItem(
    title: String,
    value: String,
    valueColor: Color = Color.White,
    trailing: @Composable RowScope.() -> Unit = {}
) {
    // weight(1f) on the title pushes the value and any trailing content to the row's end edge.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, modifier = Modifier.weight(1f), color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp)
        Text(text = value, color = valueColor, fontSize = 14.sp, fontWeight = FontWeight.W700)
        trailing()
    }
}
