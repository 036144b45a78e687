/*
 * Shows the reward screen after gift packs are opened, and closes it through the navigation
 * controller. The view model supplies the pack list, config, campaigns, theme and auto-claim
 * flags. Remembered state in AwardScreen drives everything else: the pack list feeds the campaign
 * cards, the multiplier flag and value feed the frame animation and the share button, and the
 * countdown state feeds the close button and the clue reward screen. Closing pops the back stack
 * and calls closeGiftPack. If a chain-linked quest id exists, the clue reward screen is shown
 * first.
 */
package com.tortevia.app.modules.map.award

import android.media.MediaPlayer
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import coil3.compose.AsyncImage
import com.tortevia.app.R
import com.tortevia.app.base.theme.color168212
import com.tortevia.app.base.theme.color1C1D24
import com.tortevia.app.base.theme.colorF1CF7A
import com.tortevia.app.base.theme.colorFDF5DD
import com.tortevia.app.base.theme.green
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.base.widgets.DashedBorder
import com.tortevia.app.modules.gameplay.clues.CluesRewardScreen
import com.tortevia.app.modules.gameplay.clues.OpenCluesDetailsWay
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoMode
import com.tortevia.app.utils.LogUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry composable. On appearance it loads the sound, then after 400 ms plays it and starts the
 * confetti. With autoClaim it counts down and closes by itself; otherwise the user taps close.
 * When chainLinkedQuestId is non-null, closing first swaps the whole layout for CluesRewardScreen,
 * whose own callback does the final pop.
 */
@Composable
fun AwardScreen(mainNavController: NavHostController, awardViewModel: AwardViewModel = koinViewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val resources = LocalResources.current
    // An empty theme makes FrameAnimation use the local painters instead of remote theme images.
    val themeType by awardViewModel.themeType.collectAsState("")
    val autoClaim by awardViewModel.autoClaim.collectAsState(false)
    val appConfigInfo by awardViewModel.appConfigInfo.collectAsState(null)
    val campaignInfoList by awardViewModel.campaignInfoList.collectAsState()
    // A non-null id means closing must pass through the clue reward screen before leaving.
    val chainLinkedQuestId by awardViewModel.chainLinkedQuestId.collectAsState()

    // True once the screen has switched to CluesRewardScreen; the auto countdown reads it to know
    // which stage it is in.
    val chainLinked = remember { mutableStateOf(false) }

    // Snapshot list rebuilt from each emission of receiveGiftPackInfo, so the LazyColumn
    // recomposes when packs arrive.
    val openedGiftPack = remember { mutableStateListOf<GiftPackInfoMode>() }
    val playFireworks = remember { mutableStateOf(false) }
    // Becomes true when an emission holds more than one pack. It picks the non-first frame set and
    // is passed to every closeGiftPack call.
    val isNotFirstGiftPack = remember { mutableStateOf(false) }
    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }

    // Counts down to 0, but the label shows leftSeconds + 1, so 2, 1, 0 appear as "3s", "2s",
    // "1s".
    val leftSeconds = remember { mutableIntStateOf(2) }
    // Pulse scale of the countdown label, written frame by frame by the countdown effect.
    val scale = remember { mutableFloatStateOf(1f) }

    // Falls back to 1 while the config or its gift-pack settings are missing, so no pack counts as
    // a multiplier pack until a value above 1 arrives.
    val multiplier = appConfigInfo?.giftPack?.multiplier ?: 1
    val isExistMultiplierGiftPack = remember { mutableStateOf(false) }
    val maxTimesOfMultiplierVal = remember { mutableFloatStateOf(1f) }
    // Set when the user taps close. It stops the auto countdown from closing a second time when it
    // reaches zero.
    val isClose = remember { mutableStateOf(false) }

    // Keyed on leftSeconds, so each decrement relaunches this block for the next tick. One tick is
    // a 700 ms pulse plus a 300 ms pause, roughly one second.
    LaunchedEffect(autoClaim, leftSeconds.intValue) {
        if (autoClaim) {
            // At zero, no more ticks run unless leftSeconds is reset below.
            if (leftSeconds.intValue <= 0) {
                if (!isClose.value) {
                    // Two-stage close: the first time zero is reached only chainLinked is set and
                    // the counter restarts at 2; the next time zero is reached with chainLinked
                    // already true, the screen pops and closeGiftPack runs.
                    if (chainLinkedQuestId != null){
                        if(chainLinked.value){
                            mainNavController.popBackStack()
                            awardViewModel.closeGiftPack(isNotFirstGiftPack.value)
                        }

                        // Resetting to 2 changes the effect key, which restarts the countdown for
                        // the clue reward stage shown by CluesRewardScreen.
                        leftSeconds.intValue = 2
                        chainLinked.value = true

                    }else {
                        mainNavController.popBackStack()
                        awardViewModel.closeGiftPack(isNotFirstGiftPack.value)
                    }

                }
                // After the user has tapped close, reaching zero does nothing here, so the counter
                // stays at 0.
                return@LaunchedEffect
            }
            // Each tick restarts the pulse from 1f, so the label snaps back to normal size and
            // then grows to 1.3x.
            animate(
                initialValue = 1f,
                targetValue = 1.3f,
                animationSpec = tween(700, easing = FastOutSlowInEasing),
            ) { value, _ ->
                scale.floatValue = value
            }

            delay(300)

            // Writing the key state ends this coroutine and starts the next tick.
            leftSeconds.intValue = leftSeconds.intValue.minus(1)
        }

    }

    // Keyed on the multiplier: the config arrives after the first composition, and the packs are
    // read again with it.
    LaunchedEffect(multiplier) {

        // Each emission replaces the whole displayed list instead of appending to it.
        awardViewModel.receiveGiftPackInfo.collect { giftPackList ->
            openedGiftPack.clear()
            openedGiftPack.addAll(giftPackList)

            // A pack counts as a multiplier pack when any token value parses to a number above 0
            // and the multiplier is above 1. Unparseable values count as 0. For example,
            // multiplier 3 with tokens {A: "5"} sets the flag and records 3.0.
            giftPackList.forEach { item ->
                item.tokens.values.forEach { tokenValue ->
                    if (!isExistMultiplierGiftPack.value && (tokenValue.toDoubleOrNull() ?: 0.0) > 0) {
                        // The guard above stops re-checking once the flag is true. With multiplier
                        // 1 this writes false, so later tokens keep being checked.
                        isExistMultiplierGiftPack.value = multiplier > 1
                    }
                }
            }

            // The flag is never cleared here, so once true the badge value follows the current
            // multiplier.
            if (isExistMultiplierGiftPack.value) {
                maxTimesOfMultiplierVal.floatValue = multiplier.toFloat()
            }

            // A single-pack emission leaves the flag unchanged rather than resetting it to false.
            if (giftPackList.size > 1) {
                isNotFirstGiftPack.value = true
            }

        }

    }

    LaunchedEffect(isNotFirstGiftPack.value) {

    }

    // The player is created once per entry into composition and released on exit.
    // MediaPlayer.create returns null when it cannot load the sound, and every use goes through a
    // null-safe call.
    DisposableEffect(Unit) {
        mediaPlayer.value = MediaPlayer.create(context, R.raw.into_account)
            ?.apply {
                isLooping = false
                setVolume(1f, 1f)
            }

        LogUtils.e("DisposableEffect---->AwardScreen life listen")

        // Leaving the screen by any route, including back navigation, also calls closeGiftPack, in
        // addition to the explicit close paths.
        onDispose {
            mediaPlayer.value?.release()

            awardViewModel.closeGiftPack(isNotFirstGiftPack.value)
        }

    }

    // The sound and the confetti start together, 400 ms after the screen first appears.
    LaunchedEffect(Unit) {
        delay(400)
        mediaPlayer.value?.start()
        playFireworks.value = true

    }

    // Once the chain stage starts, the gift layout leaves composition and CluesRewardScreen takes
    // over. It receives the same countdown and pulse scale to show.
    if(chainLinked.value){
        CluesRewardScreen(questId = chainLinkedQuestId, triggerWay = OpenCluesDetailsWay.CLAIM, autoClaim = autoClaim, leftSeconds =leftSeconds.intValue, scaleFloat = scale.floatValue){
            mainNavController.popBackStack()
            awardViewModel.closeGiftPack(isNotFirstGiftPack.value)

        }

    }else{
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The multiplier banner image sits behind the content, pinned to the top.
            if (isExistMultiplierGiftPack.value) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_gift_pack_mult_bg),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                )
            }

            Box(modifier = Modifier.fillMaxSize().padding(top = 70.dp,bottom=64.dp), contentAlignment = Alignment.TopStart) {

                // Both branches give FrameAnimation exactly two frames, closed then open. The open
                // frame of a non-first batch depends on whether a multiplier pack exists.
                val list =if (!isNotFirstGiftPack.value) {
                    listOf(
                        painterResource(id = R.mipmap.ic_gift_first_close),
                        painterResource(id = R.mipmap.ic_gift_first_open)
                    )
                } else {
                    listOf(
                        painterResource(id = R.mipmap.ic_gift_close),
                        if (isExistMultiplierGiftPack.value) painterResource(id = R.mipmap.ic_gift_open_mult) else painterResource(
                            id = R.mipmap.ic_gift_open
                        )
                    )
                }

                // Remote counterparts of the painters above, built from the theme type with the
                // same closed/open order and the same multiplier choice, so the two lists index
                // alike.
                val lastList =if (!isNotFirstGiftPack.value) {
                    listOf(

                        "https://cdn.example/$themeType/ic_theme_gift_first_close.png",
                        "https://cdn.example/$themeType/ic_theme_gift_first_open.png")

                } else {
                    listOf(
                        "https://cdn.example/$themeType/ic_theme_gift_close.png",
                        if (isExistMultiplierGiftPack.value) "https://cdn.example/$themeType/ic_gift_open_mult.png" else "https://cdn.example/$themeType/ic_theme_gift_open.png")
                }

                // Both frame lists must have the same length, because FrameAnimation indexes the
                // painter list even when it shows the remote list.
                FrameAnimation(
                    frameList = list,
                    frameThemeList = lastList,
                    themeType = themeType,
                    isExistMultiplierGiftPack = isExistMultiplierGiftPack.value,
                    maxMultiplier = maxTimesOfMultiplierVal.floatValue)

                Column(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 40.dp, top = 355.dp, end = 40.dp),
                    horizontalAlignment = Alignment.CenterHorizontally) {

                    // The weight lets the list take the space left above the spacer and button
                    // row, so long lists scroll instead of pushing the buttons off screen.
                    LazyColumn(modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)) {

                        // Keyed by giftPackID, and Compose requires those keys to be unique within
                        // the list. A missing or null campaign list gives a null campaign, which
                        // shows an empty name.
                        itemsIndexed(openedGiftPack, key = { _, item -> item.giftPackID }) { _, item ->
                            AwardCampaignItem(
                                mode = item,
                                campaignInfoList?.find { it.campaignID == item.campaignID },
                                appConfigInfo
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(55.dp))

                    Row(modifier = Modifier.fillMaxWidth(),horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically) {
                        if(isExistMultiplierGiftPack.value){
                            // The multiplier is cut to one decimal without rounding, going through
                            // its string form: 2.75f gives "2.7" and 3f gives "3.0".
                            val content = stringResource(id = R.string.share_x_content,  BigDecimal(maxTimesOfMultiplierVal.floatValue.toString())
                                .setScale(1, RoundingMode.DOWN).toPlainString())
                            Box(
                                modifier = Modifier
                                    .size(48.dp)
                                    .background(Color.Black.copy(alpha = 0.2F), RoundedCornerShape(48.dp))
                                    .clickable(onClick = {
                                        awardViewModel.shareStatistics(5,1)
                                        scope.launch {
                                            // Runs in the composition scope, so the poster work is
                                            // cancelled if the screen leaves composition.
                                            shareAwardPoster(
                                                resources,
                                                context,
                                                content)
                                        }

                                    }),
                                contentAlignment = Alignment.Center
                            )
                            {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_share),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp)
                                )
                            }

                            Spacer(modifier = Modifier.size(width = 10.dp, height = 1.dp))

                        }

                        // Tapping close sets isClose first, so the countdown will not close again.
                        // With a chain quest it only switches to the clue stage; otherwise it pops
                        // and closes the packs.
                        Box (
                            modifier = Modifier
                                .background(Color.Black.copy(alpha = 0.2F), RoundedCornerShape(48.dp))
                                .clickable(onClick = {
                                    isClose.value = true
                                    if(chainLinkedQuestId != null){
                                        chainLinked.value = true
                                    }else{
                                        mainNavController.popBackStack()
                                        awardViewModel.closeGiftPack(isNotFirstGiftPack.value)
                                    }
                                }),
                            contentAlignment = Alignment.Center
                        ){
                            Row(modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),horizontalArrangement = Arrangement.Center,verticalAlignment = Alignment.CenterVertically) {
                                Text(text = stringResource(R.string.tab_to_close) ,color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold )

                                // Shown only in auto-claim mode, with the +1 offset explained at
                                // leftSeconds.
                                if (autoClaim) Text(text = "${leftSeconds.intValue + 1}s" ,modifier = Modifier.padding(start = 8.dp).graphicsLayer(
                                    scaleX = scale.floatValue,
                                    scaleY = scale.floatValue,
                                ),color = Color.White.copy(alpha = 0.6F), fontSize = 16.sp, fontWeight = FontWeight.Medium)
                            }

                        }

                    }

                }

            }

            // The confetti view is added only after the 400 ms start delay.
            if (playFireworks.value) {
                KonfettiView(modifier = Modifier.fillMaxSize(), parties = rain())
            }

        }
    }

}

/**
 * One card per gift pack, listing every token entry. The campaign name badge is drawn over the
 * card's top edge: the card has 16 dp of top padding, and both share a top-centered Box.
 */
@Composable
internal fun AwardCampaignItem(
    mode: GiftPackInfoMode,
    campaignInfo: CampaignInfo? = null,
    appConfigInfo: AppConfigInfo?
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.TopCenter
    ) {

        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .background(color = Color.Black.copy(alpha = 0.1F), shape = RoundedCornerShape(8.dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Iterates the token map in its own entry order, one row per symbol.
            mode.tokens.entries.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    AwardTokenItem(
                        modifier = Modifier.padding(vertical = 8.dp),
                        symbol = item.key,
                        amount = item.value,
                        appConfigInfo,
                    )

                    // Puts a dashed divider between rows but not after the last one: three tokens
                    // get dividers after indices 0 and 1.
                    if (index < mode.tokens.values.size - 1) {
                        DashedBorder()
                    }
                }
            }

        }

        // Declared after the card, so it is drawn on top of it.
        Box(
            modifier = Modifier.background(color = color1C1D24, shape = RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = campaignInfo?.name ?: "", modifier = Modifier.padding(
                    horizontal = 16.dp, vertical = 4.dp
                ),
                fontSize = 16.sp,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }

    }

}

/**
 * One token row, with the icon on the left and the amount string shown exactly as given,
 * right-aligned.
 */
@Composable
private fun AwardTokenItem(
    modifier: Modifier = Modifier,
    symbol: String,
    amount: String,
    appConfigInfo: AppConfigInfo?
) {

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The icon URL comes from the config entry with the same symbol. A missing config, a
        // missing symbol or a null image all fall back to an empty string.
        val image =
            appConfigInfo?.tokenConfig?.find { it.symbol == symbol }?.image ?: ""
        // An empty URL shows the bundled token drawable instead of loading from the network.
        if (image.isNotEmpty()) {
            AsyncImage(
                model = image,
                contentDescription = "avatar",
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape),
            )

        } else {
            Image(
                painter = painterResource(R.drawable.ic_geod_token),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }

        Text(modifier = Modifier.weight(1F), text = amount, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.End)
    }


}

/**
 * Plays the frame list once, from frame 0 to the last frame, and then stays there. It also
 * overlays the claimed title and, for multiplier packs, a multiplier badge.
 */
@Composable
private fun FrameAnimation(
    modifier: Modifier = Modifier,
    frameList: List<Painter>,
    frameThemeList: List<String>,
    themeType: String = "",
    isExistMultiplierGiftPack: Boolean = false,
    maxMultiplier: Float = 1F,
    frameDuration: Long = 400L

) {
    // Index into both frame lists, so both lists must be at least frameCount long.
    val currentFrame = remember { mutableIntStateOf(0) }
    val stop = remember { mutableStateOf(false) }

    // Remote theme frames are used when a theme is set, local painters otherwise
    val frameCount = if(themeType.isEmpty())  frameList.size else frameThemeList.size


    // Runs once per entry into composition. Frame 0 shows for frameDuration before the first
    // advance.
    LaunchedEffect(Unit) {
        if (stop.value) return@LaunchedEffect

        delay(frameDuration)
        while (true) {
            // With two frames: 0 → 1 after 400 ms, and 1 equals frameCount − 1, so the loop stops
            // on the open frame. With one frame, (0+1)%1 is 0, which is already the last frame, so
            // it stops at once.
            currentFrame.intValue = (currentFrame.intValue + 1) % frameCount
            // 如果是当前最后一帧
            if (currentFrame.intValue == frameCount - 1) {
                stop.value = true
            }
            if (stop.value) {
                break
            }
            delay(frameDuration)
        }
    }

    ConstraintLayout(modifier = modifier
        .fillMaxWidth() ) {

        val (range, range1, range2) = createRefs()

         // The title appears only while frame 1 is showing, which with two frames means after the
         // pack opens.
         if(currentFrame.intValue==1) {
             Text(
                 text = stringResource(R.string.gift_claimed),
                 modifier = Modifier.constrainAs(range) {
                 }, style = TextStyle(
                     brush = Brush.verticalGradient(
                         colors = listOf(
                             colorF1CF7A, colorFDF5DD
                         )
                     ),
                     fontSize = 24.sp,
                     fontWeight = FontWeight.Bold
                 )
             )

         }

        // The theme check must match the one used for frameCount, so the index stays inside the
        // list being shown.
        if(themeType.isEmpty()) {
            Image(
                painter =  frameList[currentFrame.intValue],
                contentDescription = null,
                modifier = Modifier.constrainAs(range1) {
                }.fillMaxWidth()
            )

        }else{
            // The remote frame is given the local painter of the same index as well.
            TorteViaAsyncImage(modifier = Modifier.constrainAs(range1) {
            }.fillMaxWidth(),contentDescription="frame Image",url=frameThemeList[currentFrame.intValue], painter=frameList[currentFrame.intValue])

        }

        // The badge is anchored to the bottom of the frame image and centered horizontally under
        // it.
        if(isExistMultiplierGiftPack){
            Column(modifier = Modifier
                .constrainAs(range2) {
                    bottom.linkTo(range1.bottom)
                    start.linkTo(range1.start)
                    end.linkTo(range1.end)
                }
                .border(2.dp, color168212, RoundedCornerShape(48.dp))
                .background(green, RoundedCornerShape(48.dp)),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally){

                // Same one-decimal, round-down formatting as the share text, shown with an "X"
                // prefix: 3f gives "X3.0".
                Text(text = "X"+BigDecimal(maxMultiplier.toString()).setScale(1, RoundingMode.DOWN).toPlainString(), modifier =
                Modifier
                    .padding(horizontal = 16.dp, vertical = 10.dp), fontWeight = FontWeight.Black, fontSize = 24.sp ,color = Color.White)
            }
        }
        
       
    }
}

/**
 * A single confetti burst for KonfettiView.
 */
private fun rain(): List<Party> {
    // Particles start at the point 50% across and 30% down the view and spread in all directions,
    // with speeds from 0 to 30. The emitter runs for 100 ms and releases at most 100 particles.
    val party = Party(
        speed = 0f,
        maxSpeed = 30f,
        spread = 360,
        emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
        position = Position.Relative(0.5, 0.3),
        damping = 0.9f,
        colors = listOf(
            0xfce18a,0xff726d,0xf4306d,0xb48def
        )

    )

    // Returns one Party, so KonfettiView plays a single burst.
    return listOf(party)
}
