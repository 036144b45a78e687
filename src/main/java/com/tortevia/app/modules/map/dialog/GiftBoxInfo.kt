package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.CaptchaSliderData
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon

/**
 * The gift box sheet's list: one CampaignItem per gift pack in the hexagon (GiftPackInfoListContent).
 */
fun LazyListScope.GiftBoxInfoLazyItems(
    giftPackInfoByHexagon: GiftPackInfoByHexagon,
    campaignInfoList: List<CampaignInfo>,
    appConfigInfo: AppConfigInfo?
) {
    GiftPackInfoListContent(giftPackInfoByHexagon, campaignInfoList, appConfigInfo ?: AppConfigInfo()).invoke(this)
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
    resetSlider: Boolean,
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
            resetSlider, captchaSliderData, verificationData, claimButton, autoClaim, onAutoClaim, onClaim
        )
        Layout(
            content = { content.Content() },
            modifier = Modifier.fillMaxWidth(),
            measurePolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, 257, remeasureRequesterState)
        )
    }
}
