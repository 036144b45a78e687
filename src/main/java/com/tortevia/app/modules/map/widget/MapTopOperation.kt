/*
 * Lays out four icon-and-caption buttons in a row, 12 dp apart. Each is built by the private item
 * composable and made tappable by a ripple-free click modifier that forwards to its own callback.
 * All callbacks default to no-ops, so a caller may wire only some of them.
 */
package com.tortevia.app.modules.map.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R

/**
 * 地图顶部操作按钮: check-in, quests, messages and device settings, left to right.
 */
@Composable
fun MapTopOperation(
    modifier: Modifier = Modifier,
    onCheckInClick: () -> Unit = { },
    onQuestClick: () -> Unit = { },
    onMessageClick: () -> Unit = { },
    onSettingClick: () -> Unit = { },
) {
    Row(modifier) {
        // The check-in icon comes from mipmap resources; the other three are drawables.
        MapTopOperationItem(Modifier.clickableNoRipple(onCheckInClick), painterResource(R.mipmap.ic_check_in), stringResource(R.string.check_in))
        Spacer(Modifier.width(12.dp))
        MapTopOperationItem(Modifier.clickableNoRipple(onQuestClick), painterResource(R.drawable.ic_map_task), stringResource(R.string.quest))
        Spacer(Modifier.width(12.dp))
        MapTopOperationItem(Modifier.clickableNoRipple(onMessageClick), painterResource(R.drawable.ic_message), stringResource(R.string.history_messages))
        Spacer(Modifier.width(12.dp))
        MapTopOperationItem(Modifier.clickableNoRipple(onSettingClick), painterResource(R.drawable.ic_setting), stringResource(R.string.device_settings))
    }
}

/**
 * A 40 dp icon above a 10 sp white caption; the caption doubles as the icon's content description.
 */
@Composable
private fun MapTopOperationItem(modifier: Modifier, painter: Painter, title: String) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(painter = painter, contentDescription = title, modifier = Modifier.size(40.dp))
        Text(title, color = Color.White, fontSize = 10.sp)
    }
}

@Composable
private fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier =
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick() }
