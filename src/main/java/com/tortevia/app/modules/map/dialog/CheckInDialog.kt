package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.tortevia.app.R
import com.tortevia.app.base.theme.color168212
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.user.UserInfoMode

/** The GEOD reward of one day of the check-in round (day counts from 1). */
data class CheckinConfig(val day: Int, val amount: Int)

/**
 * The round of days with their rewards; days up to currentDay are marked done.
 */
@Composable
fun CheckInCalendar(currentDay: Int, checkinConfig: List<CheckinConfig>, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(24.dp)) {
        checkinConfig.chunked(4).forEach { week ->
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                week.forEach { config ->
                    val done = config.day <= currentDay
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 4.dp)
                            .background(if (done) color168212 else Color.Black.copy(alpha = 0.2f), RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        Column(modifier = Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(text = "Day ${config.day}", color = Color.White, fontSize = 12.sp)
                            Image(painterResource(R.mipmap.ic_check_in_geod), contentDescription = null, modifier = Modifier.size(32.dp))
                            Text(text = "+${config.amount}", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        }
                        if (done) {
                            Image(
                                painterResource(R.drawable.ic_checkmark), contentDescription = null,
                                modifier = Modifier.align(Alignment.TopEnd).padding(top = 4.dp, end = 4.dp).size(12.dp)
                            )
                        }
                    }
                }
                repeat(4 - week.size) { Box(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * The daily check-in dialog opened from the map's CheckIn widget: the round of rewards from
 * appConfigInfo.checkinConf, the user's streak (checkinNum) and whether today is done (checkinFlag).
 * checkinStatus is true while the check-in request runs.
 */
@Composable
fun CheckInDialog(
    userInfo: UserInfoMode?,
    appConfigInfo: AppConfigInfo?,
    checkinStatus: Boolean,
    onDismiss: () -> Unit = {},
    onClaim: () -> Unit = {}
) {
    val checkinConfig = (appConfigInfo ?: AppConfigInfo()).checkinConf.mapIndexed { index, amount -> CheckinConfig(index + 1, amount) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnClickOutside = false)) {
        // What ConstraintLayout { } expands to, with the content in CheckInDialogContent.
        val density = LocalDensity.current
        val measurer = remember { Measurer2(density) }
        val scope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        val contentTracker = remember { mutableStateOf<Unit?>(Unit, neverEqualPolicy()) }
        val content = CheckInDialogContent(
            contentTracker, scope, RemeasureRequest(remeasureRequesterState, constraintSet), onDismiss,
            userInfo?.checkinNum ?: 0, checkinConfig, userInfo?.checkinFlag ?: false, checkinStatus, onClaim
        )
        Layout(
            content = { content() },
            modifier = Modifier.fillMaxWidth().background(color273141, RoundedCornerShape(16.dp)).padding(16.dp),
            measurePolicy = DialogMeasurePolicy(contentTracker, measurer, constraintSet, 257, remeasureRequesterState)
        )
    }
}
