/*
 * Shows a modal hint about the withdrawal fee as a rounded card with a gradient background,
 * holding a title row, an explanatory paragraph and an OK button. The dialog keeps no visibility
 * state: the close icon and the OK button both call the same onClose callback, and the caller must
 * stop composing the dialog there for it to disappear.
 */
package com.tortevia.app.modules.account.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.tortevia.app.R
import com.tortevia.app.base.theme.Color273141
import com.tortevia.app.base.theme.Color2F252B
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton

/**
 * This function is stateless, so onClose is the only signal it sends back to the caller.
 */
@Composable
 fun WithdrawHintDialog( onClose: () -> Unit) {
    // The dialog can only be closed through its own buttons
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnClickOutside = false)
    ) {
        val colors = listOf(Color273141, Color2F252B)
        // No start or end is given, so Brush.linearGradient runs from the top-left to the
        // bottom-right of the area it fills.
        val gradientBrush = Brush.linearGradient(colors)
        // The background gets the rounded shape so the gradient itself has 16dp corners. The Box
        // has no size modifier, so it wraps the Column.
        Box(
            modifier = Modifier
                .background(gradientBrush, RoundedCornerShape(16.dp))
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The left slot is a text button with an empty onClick, so it acts only as the
                // heading. The single trailing close icon calls onClose.
                NavigationBar(
                    Modifier,
                    NavigationBarButton.Text(
                        text = stringResource(id = R.string.withdraw_atas_fee),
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
                // The 24dp vertical padding separates this paragraph from the title row above and
                // the button below.
                Text(
                    text = stringResource(id = R.string.withdraw_atas_fee_desc),
                    modifier = Modifier.padding(vertical = 24.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 22.sp
                )
                // With a transparent fill and a 60%-alpha white border, the gradient shows through
                // this full-width button. It closes the dialog exactly like the close icon.
                GeoPulseLiteButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.ok),
                    textStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700),
                    backgroundColor = Color.Transparent,
                    hasBorder = true,
                    borderWidth = 1.dp,
                    borderColor = Color.White.copy(0.6f),
                    onClick = onClose
                )
            }
        }
    }
}
