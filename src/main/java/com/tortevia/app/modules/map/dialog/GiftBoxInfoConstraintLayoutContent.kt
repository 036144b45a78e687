/*
 * Builds the body of a gift pack dialog inside a ConstraintLayout: a rounded dark panel holding a
 * title bar, a scrolling list of gift items, a distance hint, and either a swipe slider or claim
 * controls, plus a corner gift image carrying a green count badge. Every input arrives through the
 * constructor, and Content only reads them, so a caller changes what is shown by building the
 * class again with new values. Each pass of Content writes contentTracker, resets the scope,
 * re-creates its refs and constraints, and finally compares the scope's helpers hash to report
 * changes through onHelpersChanged.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.tortevia.app.R
import com.tortevia.app.base.theme.Color168212
import com.tortevia.app.base.theme.Color1CA317
import com.tortevia.app.base.theme.Color273141
import com.tortevia.app.base.theme.Color81FF98
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.base.ui.navigation.top.NavigationBarButton
import com.tortevia.app.base.widgets.TouchTrackingSlider
import com.tortevia.app.modules.map.widget.MapClaimOperation
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.CaptchaSliderData
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon
import com.tortevia.app.utils.keepOneDecimal

// Generated constraint layout content
class GiftBoxInfoConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val themeType: String,
    private val isNotFirstGiftPack: Boolean,
    private val onClickClose: () -> Unit,
    private val giftPackInfoByHexagon: GiftPackInfoByHexagon,
    private val campaignInfoList: List<CampaignInfo>,
    private val appConfigInfo: AppConfigInfo?,
    private val checkHexBox: Boolean,
    private val distance: String,
    private val slideSwitch: Boolean,
    private val requestApi: Boolean,
    private val resetSlider: Boolean,
    private val captchaSliderData: CaptchaSliderData?,
    private val verificationData: (List<Float>, List<Long>) -> Unit,
    private val claimButton: Boolean,
    private val autoClaim: Boolean,
    private val onAutoClaim: () -> Unit,
    private val onClaim: (Boolean) -> Unit
) {
    @Composable
    fun Content() {
        // Assigning the state on every composition marks it as written, so anything reading
        // contentTracker is invalidated whenever this content recomposes.
        contentTracker.value = Unit
        // Captured before reset so the value from the previous pass can be compared at the end,
        // once all refs and constraints have been declared again.
        val helpersHashCode = scope.helpersHashCode
        // Clears refs and constraints from the previous pass; without it, entries from earlier
        // compositions would stay in the scope alongside the new ones.
        scope.reset()
        with(scope) {
            // The container ref is the panel, buttonBorder is the corner gift image, and redPoint
            // is the count badge pinned to that image.
            val (buttonBorder, redPoint, container) = scope.createRefs()
            // The panel and the gift image are both linked to the parent top, and the 50 dp top
            // padding leaves room above the panel where the image sits.
            Box(
                modifier = Modifier
                    .constrainAs(container) { top.linkTo(parent.top) }
                    .wrapContentSize()
                    .padding(top = 50.dp)
                    .background(color = Color273141, shape = RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Chooses the title from isNotFirstGiftPack: gift_pack when true,
                    // daily_gift_pack when false.
                    NavigationBar(
                        modifier = Modifier,
                        title = if (isNotFirstGiftPack) {
                         stringResource(
                            id = com.tortevia.app.R.string.gift_pack
                         )
                     } else {
                         stringResource(
                            id = com.tortevia.app.R.string.daily_gift_pack
                         )
                     },
                        rightButtons = listOf(
                            NavigationBarButton.Icon(
                                icon = Icons.Default.Close,
                                testTag = "defaultButton",
                                description = "default",
                                enabled = true,
                                onClick = onClickClose
                            )
                        )
                    )
                    // Height is capped at 300 dp, so a long gift list scrolls inside the dialog
                    // instead of making it taller.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize()
                            .heightIn(max = 300.dp)
                            .padding(top = 8.dp, bottom = 24.dp)
                    ) {
                        // GiftBoxInfoLazyItems adds the rows from the pack, the campaign list and
                        // the optional config.
                        GiftBoxInfoLazyItems(giftPackInfoByHexagon, campaignInfoList, appConfigInfo)
                    }
                    // Shown only when checkHexBox is false, with distance passed through
                    // keepOneDecimal before it is inserted into the move_to_hex string.
                    if (!checkHexBox) {
                        Text(
                            text = stringResource(
                                id = com.tortevia.app.R.string.move_to_hex,
                                distance.keepOneDecimal()
                            ),
                            lineHeight = 16.sp,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(bottom = 12.dp),
                            color = Color81FF98,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // The slider needs all three conditions at once. For example, slideSwitch
                    // true, checkHexBox true and requestApi true falls to MapClaimOperation, and
                    // so does checkHexBox false, in which case the distance hint and the claim
                    // controls show together.
                    if (slideSwitch && checkHexBox && !requestApi) {
                        // captchaSliderData may be null here, and verificationData receives the
                        // slider's float and long lists through onSuccess.
                        TouchTrackingSlider(
                            modifier = Modifier,
                            resetSlider = resetSlider,
                            data = captchaSliderData,
                            onSuccess = verificationData
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The count is the size of giftPackInfoList; three packs put "3" into
                            // the swipe_claim_num string, followed by the token icon.
                            Text(
                                stringResource(
                                    id = com.tortevia.app.R.string.swipe_claim_num,
                                    giftPackInfoByHexagon.giftPackInfoList.size.toString()
                                ),
                                modifier = Modifier.padding(end = 4.dp),
                                color = Color.White,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal
                            )
                            Image(
                                painterResource(R.drawable.ic_geod_token),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp)
                            )
                        }
                    } else {
                        // The claim callback is wrapped so the caller is told isNotFirstGiftPack
                        // along with the claim, and hexBoxNum uses the same pack count as the
                        // label and the badge.
                        MapClaimOperation(
                            modifier = Modifier.fillMaxWidth(),
                            hexBoxNum = giftPackInfoByHexagon.giftPackInfoList.size,
                            isNotFirstGiftPack = isNotFirstGiftPack,
                            requestApi = requestApi,
                            claimButton = claimButton,
                            autoClaim = autoClaim,
                            onAutoClaim = onAutoClaim,
                            onClaim = {
                                onClaim(isNotFirstGiftPack)
                            }
                        )
                    }
                }
            }
            // An empty themeType uses the bundled mipmap. Any other value loads a themed image
            // whose address is built from themeType and a file name, and the same bundled mipmap
            // is passed as its painter.
            if (themeType.isEmpty()) {
                Image(
                    painter = painterResource(
                        if (isNotFirstGiftPack) com.tortevia.app.R.mipmap.ic_dialog_gift else com.tortevia.app.R.mipmap.ic_dialog_gift_first
                    ),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(buttonBorder) {
                        end.linkTo(parent.end, margin = 16.dp)
                        top.linkTo(parent.top)
                    }
                )
            } else {
                // The file name follows the same first-pack split as the bundled images, so themed
                // and default art stay paired.
                val imageUrl = if (isNotFirstGiftPack)
                    "ic_theme_dialog_gift.png"
                else
                    "ic_theme_dialog_gift_first.png"
                TorteViaAsyncImage(
                    modifier = Modifier.constrainAs(buttonBorder) {
                        end.linkTo(parent.end, margin = 16.dp)
                        top.linkTo(parent.top)
                    },
                    contentDescription = "ic_theme_dialog_gift",
                    url = "https://cdn.example/$themeType/$imageUrl",
                    painter = if (isNotFirstGiftPack)
                        painterResource(com.tortevia.app.R.mipmap.ic_dialog_gift)
                    else
                        painterResource(com.tortevia.app.R.mipmap.ic_dialog_gift_first)
                )
            }
            // The badge's end is aligned with the image's end, and the negative 10 dp margin lifts
            // it above the image's top so it overlaps the corner.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .border(width = 2.dp, color = Color168212, shape = RoundedCornerShape(28.dp))
                    .background(color = Color1CA317, shape = RoundedCornerShape(28.dp))
                    .constrainAs(redPoint) {
                        end.linkTo(buttonBorder.end)
                        top.linkTo(buttonBorder.top, margin = (-10).dp)
                    },
                contentAlignment = Alignment.Center
            ) {
                // Shows the same giftPackInfoList size as the swipe label and hexBoxNum.
                Text(
                    text = giftPackInfoByHexagon.giftPackInfoList.size.toString(),
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
        // If declaring the constraints changed the helpers hash, onHelpersChanged is scheduled
        // through SideEffect, which runs it after the composition is applied rather than during
        // composition.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
