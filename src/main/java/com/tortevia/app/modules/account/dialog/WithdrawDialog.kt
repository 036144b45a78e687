/*
 * Shows a withdraw confirmation dialog that the user cannot dismiss by tapping outside it.
 * WithdrawDialog hosts WithdrawDialogContent inside a Compose Dialog; the content layers a rounded
 * background image behind a column with a title bar, a message and a withdraw button. The dialog
 * keeps no state: `enabled` only picks the message text, and closing or withdrawing is handed back
 * to the caller through onClose and onWithdraw.
 */
package com.tortevia.app.modules.account.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.base.ui.navigation.top.NavigationBar

/**
 * `enabled` changes only which message is shown; it is not passed to the withdraw button, so
 * onWithdraw can be triggered in either case.
 */
@Composable
fun WithdrawDialog(
    enabled: Boolean = false,
    onClose: () -> Unit,
    onWithdraw: () -> Unit
) {
    // Dismissal only happens through the close button
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        // Because onDismissRequest is empty, back presses are ignored as well, and the dialog
        // stays on screen until the caller stops composing it, normally from its onClose handler.
        WithdrawDialogContent(enabled, onClose, onWithdraw)
    }
}


@Composable
private fun WithdrawDialogContent(enabled: Boolean, onClose: () -> Unit, onWithdraw: () -> Unit) {
    Box(
        modifier = Modifier.wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize sizes the image to the Box only after the Column is measured, so the
        // background stretches to fit the content without changing the dialog's height.
        Image(
            painter = painterResource(id = R.drawable.small_bg),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(16.dp)),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The left slot is a text title whose onClick does nothing, the centre title is an
            // empty string, and the single right icon is the only control wired to onClose.
            NavigationBar(
                Modifier,
                NavigationBarButton.Text(
                    text = stringResource(id = (R.string.withdraw)),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    testTag = "leftButton",
                    description = "left",
                    enabled = true,
                    onClick = {}
                ),
                "",
                listOf(
                    NavigationBarButton.Icon(
                        Icons.Default.Close,
                        "defaultButton",
                        "default",
                        true,
                        onClose
                    )
                )
            )

            // True shows fully_withdraw and false shows fully_withdraw_no_geod.
            Text(
                text = if (enabled) stringResource(R.string.fully_withdraw) else stringResource(R.string.fully_withdraw_no_geod),
                color = Color.White,
                modifier = Modifier.padding(vertical = 24.dp),
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontWeight = FontWeight.W400,
            )

            // Tapping only calls onWithdraw; the dialog does not close itself afterwards.
            GeoPulseLiteButton(
                text = stringResource(R.string.withdraw),
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700),
                onClick = onWithdraw
            )
        }
    }
}
