/*
 * Stacks the claim button over an optional auto-claim row in a centred Column. All state arrives
 * as parameters and every tap leaves as a callback, so the caller owns the enabled, loading and
 * toggle values; nothing here changes them.
 */
package com.tortevia.app.modules.map.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R

/**
 * Claim controls of the gift box sheet when the slider captcha is off: the claim button with the
 * number of packs in the hexagon and, for normal packs, the auto-claim toggle.
 */
@Composable
fun MapClaimOperation(
    modifier: Modifier = Modifier,
    hexBoxNum: Int,
    isNotFirstGiftPack: Boolean,
    requestApi: Boolean,
    claimButton: Boolean,
    autoClaim: Boolean,
    onAutoClaim: () -> Unit = {},
    onClaim: () -> Unit = {}
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // requestApi becomes loading, so while a request runs taps are ignored even when
        // claimButton is true. The label appends the count: 3 gives the claim string, a space,
        // then 3.
        ClaimButton(
            modifier = Modifier.fillMaxWidth(),
            text = "${stringResource(R.string.claim)} $hexBoxNum",
            enabled = claimButton,
            loading = requestApi,
            onClick = onClaim
        )
        // When isNotFirstGiftPack is false the row is not composed at all, leaving only the
        // button.
        if (isNotFirstGiftPack) {
            // The whole row is one tap target. onAutoClaim receives no value, so the caller must
            // flip autoClaim for the checkbox image to change.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable(onClick = onAutoClaim),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Text beside the icon carries the meaning, so the image has no content
                // description.
                Image(
                    painter = painterResource(if (autoClaim) R.drawable.ic_checkbox_select else R.drawable.ic_checkbox),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Text(
                    text = stringResource(R.string.auto_claim),
                    modifier = Modifier.padding(start = 8.dp),
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
    }
}
