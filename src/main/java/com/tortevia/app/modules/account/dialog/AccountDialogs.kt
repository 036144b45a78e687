/*
 * Four account dialogs share one private frame. The frame is a Dialog with a background image
 * stretched behind a centred column, topped by a bar whose left text shows the title and whose
 * close icon calls onClose. Each dialog puts a description text and its inputs or buttons into
 * that column and sends every edit or tap to the caller's callbacks. Only TopUpDialog keeps state
 * of its own, the typed amount. The caller owns the referral code, the signing flag and the choice
 * of whether each dialog is shown at all.
 */
package com.tortevia.app.modules.account.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.tortevia.app.R
import com.tortevia.app.base.ui.GeoPulseLiteButton
import com.tortevia.app.base.ui.GeoPulseLiteInputTextField
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoMode

/** The account dialogs' frame, as WithdrawDialog's: closed only through the close icon. */
@Composable
private fun AccountDialog(title: String, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // With an empty onDismissRequest, back presses and outside taps do nothing; the dialog goes
    // away only when the caller stops composing it after onClose.
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnClickOutside = false)) {
        Box(modifier = Modifier.wrapContentHeight(), contentAlignment = Alignment.TopStart) {
            // matchParentSize sizes the image to the Box, whose size comes from the Column, and
            // FillBounds stretches the image to whatever height the content takes.
            Image(
                painter = painterResource(id = R.drawable.small_bg), contentDescription = null,
                modifier = Modifier.matchParentSize().clip(RoundedCornerShape(16.dp)), contentScale = ContentScale.FillBounds
            )
            Column(modifier = Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The left button has a no-op onClick and serves only to show the title; the
                // middle title is left empty.
                NavigationBar(
                    Modifier,
                    NavigationBarButton.Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Bold, testTag = "leftButton",
                        description = "left", enabled = true, onClick = {}),
                    "",
                    listOf(NavigationBarButton.Icon(Icons.Default.Close, "defaultButton", "default", true, onClose))
                )
                content()
            }
        }
    }
}

@Composable
private fun DialogText(text: String) =
    Text(text = text, color = Color.White, modifier = Modifier.padding(vertical = 16.dp), fontSize = 14.sp, lineHeight = 20.sp)

private val buttonStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W700)

/** An optional invitation code, then the wallet connect. */
@Composable
fun ReferralCodeDialog(referralCode: String, onValueChange: (String) -> Unit, onClose: () -> Unit, onConnect: () -> Unit) {
    AccountDialog(stringResource(R.string.referral_code), onClose) {
        DialogText(stringResource(R.string.referral_code_desc))
        // Each edit is trimmed before it reaches the caller, so " AB12 " becomes "AB12"; the field
        // shows whatever value the caller passes back.
        GeoPulseLiteInputTextField(value = referralCode, labelValue = stringResource(R.string.input_referral_code),
            onValueChange = { onValueChange(it.trim()) })
        GeoPulseLiteButton(Modifier.fillMaxWidth().padding(top = 16.dp), stringResource(R.string.connect_wallet),
            textStyle = buttonStyle, onClick = onConnect)
    }
}

/** First the bound wallet signs (and is disconnected), then the new wallet is connected. */
@Composable
fun SwitchWalletDialog(oldWalletSigned: Boolean, onClose: () -> Unit, onOldWallet: () -> Unit, onNewWallet: () -> Unit) {
    AccountDialog(stringResource(R.string.switch_wallet), onClose) {
        DialogText(stringResource(R.string.wallet_balance_desc))
        // The two enabled flags are opposite, so exactly one button is active: the first before
        // the old wallet has signed, the second after.
        GeoPulseLiteButton(Modifier.fillMaxWidth(), stringResource(R.string.wallet), enabled = !oldWalletSigned,
            textStyle = buttonStyle, onClick = onOldWallet)
        GeoPulseLiteButton(Modifier.fillMaxWidth().padding(top = 12.dp), stringResource(R.string.connect_wallet), enabled = oldWalletSigned,
            textStyle = buttonStyle, onClick = onNewWallet)
    }
}

/** A whole GEOD amount to pay from the wallet into the game. */
@Composable
fun TopUpDialog(onClose: () -> Unit, onTopUp: (Long) -> Unit) {
    // Remembered only while the dialog is composed, so reopening it starts from an empty field.
    val amount = remember { mutableStateOf("") }
    AccountDialog(stringResource(R.string.top_up), onClose) {
        DialogText(stringResource(R.string.add_geod_desc))
        GeoPulseLiteInputTextField(value = amount.value, labelValue = stringResource(R.string.input_amount),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = { v -> amount.value = v.filter { it.isDigit() } })
        // The button is enabled only for text that parses to a positive Long. Empty text, "0" or a
        // digit run too long for a Long gives null or 0 and stays disabled, so toLong in onClick
        // only ever sees parsable text; "0050" enables and pays 50.
        GeoPulseLiteButton(Modifier.fillMaxWidth().padding(top = 16.dp), stringResource(R.string.add_geod),
            enabled = (amount.value.toLongOrNull() ?: 0L) > 0, textStyle = buttonStyle, onClick = { onTopUp(amount.value.toLong()) })
    }
}

/** What a gift transaction brought: its campaign and tokens. */
@Composable
fun GiftBoxInfoDialog(info: GiftPackInfoMode?, appConfig: AppConfigInfo?, onClose: () -> Unit) {
    // The title is the campaign name when it is non-empty, otherwise the generic gift string; a
    // null info also gives no token rows.
    AccountDialog(info?.campaignName.takeIf { !it.isNullOrEmpty() } ?: stringResource(R.string.gift), onClose) {
        info?.tokens?.forEach { (symbol, amount) ->
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                // The display name is the first tokenConfig entry with the same symbol, falling
                // back to the raw symbol when the config is null or nothing matches.
                Text(appConfig?.tokenConfig?.firstOrNull { it.symbol == symbol }?.name ?: symbol, Modifier.weight(1f), color = Color.White)
                Text(amount, color = Color.White, fontWeight = FontWeight.Bold)
            }
        }
    }
}
