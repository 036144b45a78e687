/*
 * Shows a modal tips dialog that lists three conditions, each marked met or unmet. GiftBoxTips
 * builds the card and passes one boolean per row to ConditionItem, which dims the text of an unmet
 * row and swaps its icon. Taps outside the dialog and back presses do nothing, so the caller's
 * onDismissRequest runs only from the close icon or the OK button. The caller must stop showing
 * the dialog when that callback fires.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import app.compose.dispatch.SharedHelpers

import com.tortevia.app.R
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton

/**
 * Draws one condition row: the text on the left and a 20dp status icon on the right. With the
 * default arguments it shows an empty, unmet row.
 */
@Composable
fun ConditionItem(
    condition: String = "",
    achieved: Boolean = false
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text whatever width the icon leaves, so a long condition wraps
        // instead of pushing the icon off the row. The end padding keeps a 16dp gap before the
        // icon. An unmet row uses white at 60% alpha, so it is dimmed, not hidden.
        Text(
            modifier = Modifier
                .padding(end = 16.dp)
                .weight(1f),
            text = condition,
            color = if (achieved) Color.White else Color.White.copy(alpha = 0.6f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 22.sp
        )
        // The icon is decorative, with a null contentDescription. The met or unmet state shows
        // only through the choice of drawable and the text alpha.
        Image(
            modifier = Modifier.size(20.dp),
            painter = if (achieved) painterResource(R.drawable.ic_checkmark) else painterResource(R.drawable.ic_x),
            contentDescription = null
        )

    }
}

/**
 * Each boolean sets whether one row is shown as met. Note that hex alone is not enough: the second
 * row also depends on altForce. onDismissRequest is shared by both buttons.
 */
@Composable
fun GiftBoxTips(
    status: Boolean = false,
    hex: Boolean = false,
    altForce: Boolean = false,
    balance: Boolean = false,
    onDismissRequest: () -> Unit = {}
) {
    // The empty lambda swallows the dialog's own dismiss requests. Because dismissOnClickOutside
    // is false and back presses reach this no-op, the dialog stays open until a button calls the
    // caller's onDismissRequest.
    Dialog(
        onDismissRequest = {

        },
        properties = DialogProperties(
            dismissOnClickOutside = false,
        )
    ) {
        Box(
            modifier = Modifier.background(
                color = color273141,
                shape = RoundedCornerShape(16.dp)
            ),

            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The left button acts as a title label, since its click does nothing. The close
                // icon on the right forwards straight to onDismissRequest.
                NavigationBar(
                    Modifier,
                    leftButton = NavigationBarButton.Text(
                        text = stringResource(R.string.tips),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        testTag = "leftButton",
                        description = "left",
                        enabled = true,
                        onClick = {}
                    ),
                    "",
                    rightButtons = listOf(
                        NavigationBarButton.Icon(
                            icon = Icons.Default.Close,
                            testTag = "defaultButton",
                            description = "default",
                            enabled = true,
                            onClick = onDismissRequest
                        )
                    ),
                )

                // This inner panel groups the three rows on a translucent black background with
                // 16dp corners. The vertical padding modifier is handed to the helper together
                // with those values.
                Column(
                    modifier = SharedHelpers
                        .backgroundRoundedCorners(
                            cornerRadius = 16,
                            modifier = Modifier.padding(vertical = 24.dp),
                            color = Color.Black.copy(alpha = 0.16f)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp))
                    ConditionItem(
                        condition = stringResource(R.string.rtk_ststus),
                        achieved = status
                    )
                    // padding(16.dp) comes before height(1.dp), so the background paints only the
                    // inner 1dp strip. That gives a divider inset 16dp from each side, in a row 1
                    // + 16 + 16 = 33dp tall.
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .height(1.dp)
                        .background(color = Color.White.copy(alpha = 0.1f))
                    )
                    // This row is met only when both flags hold. For example, hex = true with
                    // altForce = false still shows the cross and dimmed text.
                    ConditionItem(
                        condition = stringResource(R.string.to_campaign_hex_status),
                        achieved = if (altForce) {
                            hex
                        } else false
                    )
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .height(1.dp)
                        .background(color = Color.White.copy(alpha = 0.1f))
                    )
                    ConditionItem(
                        condition = stringResource(R.string.balance_geod_status),
                        achieved = balance
                    )
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp))
                }

                // The OK button closes the dialog the same way as the close icon, by calling
                // onDismissRequest.
                GeoPulseLiteButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    text = stringResource(R.string.ok),
                    textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
                ) {
                    onDismissRequest()
                }
            }

        }

    }
}
