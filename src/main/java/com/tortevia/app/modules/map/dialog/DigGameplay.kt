/*
 * Shows a modal treasure-dig dialog driven by OpenStreetMapViewModel state.
 * DigGameplayDialogScreen collects the app config, the user info and the dialog-visibility flag,
 * and renders DigGameplay only while the flag is true. DigGameplay draws a gradient card with a
 * title, the RotatingGlow amount picker and a close image below it. A picked amount is checked
 * against the user's GEOD balance: it either starts digChest, or hides the dialog and posts a
 * snackbar message.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.tortevia.app.R
import com.tortevia.app.base.theme.color232D3E
import com.tortevia.app.base.theme.color4D283F
import com.tortevia.app.modules.map.OpenStreetMapViewModel
import com.tortevia.app.modules.map.widget.RotatingGlow
import com.tortevia.app.service.repository.config.AppConfigInfo

@Composable
fun DigGameplay(info: AppConfigInfo = AppConfigInfo(), onDismiss: () -> Unit = {}, onDig: (Int) -> Unit = {}) {
    // The dismiss request is an empty lambda and outside taps are disabled, so back presses and
    // outside taps do nothing; only the close image, through the caller clearing the status flag,
    // closes it.
    Dialog(onDismissRequest = { }, properties = DialogProperties(dismissOnClickOutside = false)) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = 2.dp,
                        color = Color.Black.copy(alpha = 0.4f),
                        shape = RoundedCornerShape(24.dp)
                    )
                    .background(
                        brush = Brush.verticalGradient(listOf(color4D283F, color232D3E)),
                        shape = RoundedCornerShape(24.dp)
                    )
                ,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.treasure_digger),
                    modifier = Modifier.padding(top = 24.dp),
                    color = Color.White,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = FontFamily(Font(R.font.alibaba_sans_black)),
                )
                // Every value in info.digAmount is offered, and the tapped amount is passed to
                // onDig unchanged; no balance check happens at this level.
                RotatingGlow(values = info.digAmount, onItemClick = { amount ->
                    onDig(amount)
                })
                Spacer(Modifier.height(24.dp))
            }
            Spacer(Modifier.height(32.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_dig_close),
                contentDescription = null,
                modifier = Modifier.clickable(onClick = {
                    onDismiss()
                })
            )
        }
    }
}

@Composable
fun DigGameplayDialogScreen(openStreetMapViewModel: OpenStreetMapViewModel) {
    val info = openStreetMapViewModel.appConfigInfo.collectAsState()
    val userInfo = openStreetMapViewModel.userInfo.collectAsState()
    val digDialogStatus by openStreetMapViewModel.digDialogStatus.collectAsState()
    // A null user, a missing balance map or a missing GEOD entry all give 0f, so every positive
    // amount is then treated as unaffordable.
    val balance = userInfo.value?.balance?.get("GEOD")?.toFloat() ?: 0f
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the onDig callback.
    val invalidMessage = stringResource(id = R.string.balance_insufficient)

    if (digDialogStatus) {
        // A null config falls back to a default AppConfigInfo, so the picker shows that object's
        // digAmount values.
        DigGameplay(info = info.value ?: AppConfigInfo(), onDismiss = {
            openStreetMapViewModel.setDigDialogStatus(false)
        }, onDig = { amount ->
            if (balance < amount) {
                openStreetMapViewModel.setDigDialogStatus(false)
                openStreetMapViewModel.setSnackBarMessage(invalidMessage)
            } else {
                // This branch leaves the visibility flag unchanged, so the dialog stays open after
                // digChest is called.
                openStreetMapViewModel.digChest(amount)
            }
        })
    }
}
