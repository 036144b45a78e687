package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import coil3.compose.AsyncImage
import com.tortevia.app.R
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.CaptchaSliderData
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon
import com.tortevia.app.service.repository.gift.GiftPackInfoMode

/**
 * Sums the token amounts of the packs of one campaign, so a hexagon holding three packs of the same
 * campaign shows one row per token.
 */
internal fun combineGiftLists(packs: List<GiftPackInfoMode>): Map<String, Double> {
    val total = linkedMapOf<String, Double>()
    packs.forEach { pack ->
        pack.tokens.forEach { (symbol, amount) ->
            total[symbol] = (total[symbol] ?: 0.0) + (amount.toDoubleOrNull() ?: 0.0)
        }
    }
    return total
}

/**
 * One card per campaign found in the hexagon: the campaign's name and the tokens its packs hold.
 */
fun LazyListScope.GiftBoxInfoLazyItems(
    giftPackInfoByHexagon: GiftPackInfoByHexagon,
    campaignInfoList: List<CampaignInfo>,
    appConfigInfo: AppConfigInfo?
) {
    val byCampaign = giftPackInfoByHexagon.giftPackInfoList.groupBy { it.campaignID }.toList()
    items(byCampaign, key = { it.first }) { (campaignID, packs) ->
        val name = campaignInfoList.firstOrNull { it.campaignID == campaignID }?.name
            ?: packs.first().campaignName ?: ""
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .background(Color.Black.copy(alpha = 0.16f), RoundedCornerShape(8.dp))
                .padding(12.dp)
        ) {
            Text(text = name, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            combineGiftLists(packs).forEach { (symbol, amount) ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val image = appConfigInfo?.tokenConfig?.find { it.symbol == symbol }?.image ?: ""
                    if (image.isNotEmpty()) {
                        AsyncImage(model = image, contentDescription = symbol, modifier = Modifier.size(20.dp))
                    } else {
                        Image(painterResource(R.drawable.ic_geod_token), contentDescription = symbol, modifier = Modifier.size(20.dp))
                    }
                    Text(text = "${amount.toBigDecimal().stripTrailingZeros().toPlainString()} $symbol", color = Color.White, fontSize = 14.sp)
                }
            }
        }
    }
}

/**
 * The gift box sheet opened by tapping a box on the map. checkHexBox tells whether the user stands
 * in the box's hexagon and distance how far it is otherwise; with the slider captcha switched on
 * (appConfigInfo.slideSwitch) the claim is made by sliding (verificationData), otherwise by the
 * claim button (onClaim, given isNotFirstGiftPack). onOpen runs once when the sheet appears.
 */
@Composable
fun GiftBoxInfo(
    themeType: String,
    isNotFirstGiftPack: Boolean,
    giftPackInfoByHexagon: GiftPackInfoByHexagon,
    campaignInfoList: List<CampaignInfo>,
    appConfigInfo: AppConfigInfo?,
    checkHexBox: Boolean,
    distance: String,
    requestApi: Boolean,
    dataLarge: Boolean,
    captchaSliderData: CaptchaSliderData?,
    claimButton: Boolean,
    autoClaim: Boolean,
    onOpen: () -> Unit = {},
    onAutoClaim: () -> Unit = {},
    verificationData: (List<Float>, List<Long>) -> Unit = { _, _ -> },
    onClaim: (Boolean) -> Unit = {},
    onClickClose: () -> Unit = {}
) {
    DisposableEffect(Unit) {
        onOpen()
        GiftBoxInfoOnDispose()
    }
    Dialog(onDismissRequest = onClickClose, properties = DialogProperties(dismissOnClickOutside = false)) {
        // What ConstraintLayout { } expands to, with the content in GiftBoxInfoConstraintLayoutContent.
        val density = LocalDensity.current
        val measurer = remember { Measurer2(density) }
        val scope = remember { ConstraintLayoutScope() }
        val remeasureRequesterState = remember { mutableStateOf(false) }
        val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
        val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val content = GiftBoxInfoConstraintLayoutContent(
            contentTracker, scope, RemeasureRequest(remeasureRequesterState, constraintSet),
            themeType, isNotFirstGiftPack, onClickClose, giftPackInfoByHexagon, campaignInfoList,
            appConfigInfo, checkHexBox, distance, appConfigInfo?.slideSwitch ?: false, requestApi,
            dataLarge, captchaSliderData, verificationData, claimButton, autoClaim, onAutoClaim, onClaim
        )
        Layout(
            content = { content.Content() },
            modifier = Modifier.fillMaxWidth(),
            measurePolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, 257, remeasureRequesterState)
        )
    }
}
