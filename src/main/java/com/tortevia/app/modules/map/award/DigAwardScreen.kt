package com.tortevia.app.modules.map.award

import android.media.MediaPlayer
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.tortevia.app.R
import com.tortevia.app.service.repository.config.AppConfigInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import org.koin.compose.viewmodel.koinViewModel

/**
 * Route did_award, opened when a dig succeeds (openDigGiftStatus): the dug tokens, the dig
 * multiplier, sound and confetti, like AwardScreen. Leaving it resets openDigGiftStatus.
 */
@Composable
fun DigAwardScreen(navController: NavHostController, awardViewModel: AwardViewModel = koinViewModel()) {
    val context = LocalContext.current
    val digChestToken by awardViewModel.digChestToken.collectAsState()
    val multiple by awardViewModel.openDigGiftMultiple.collectAsState()
    val appConfigInfo by awardViewModel.appConfigInfo.collectAsState(null)
    val playFireworks = remember { mutableStateOf(false) }
    val rotation by rememberInfiniteTransition(label = "dig_award").animateFloat(
        0f, 360f, infiniteRepeatable(tween(6000, easing = LinearEasing), RepeatMode.Restart), label = "halo"
    )

    DisposableEffect(Unit) {
        val mediaPlayer = MediaPlayer.create(context, R.raw.into_account)
        mediaPlayer?.apply { isLooping = false; setVolume(1f, 1f) }?.start()
        onDispose {
            mediaPlayer?.release()
            awardViewModel.closeDigGiftPack()
        }
    }
    LaunchedEffect(Unit) {
        delay(400)
        playFireworks.value = true
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 70.dp, start = 40.dp, end = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(contentAlignment = Alignment.Center) {
                Image(
                    painterResource(R.mipmap.ic_halo), contentDescription = null,
                    modifier = Modifier.size(300.dp).graphicsLayer { rotationZ = rotation }
                )
                Image(painterResource(R.mipmap.ic_dig_gift), contentDescription = null, modifier = Modifier.size(200.dp))
            }
            if (multiple > 1) {
                DigAwardTokenItem(firstText = stringResource(R.string.treasure_digger_multiple), secondText = "x$multiple", configInfo = appConfigInfo)
            }
            digChestToken.tokens.forEach { (symbol, amount) ->
                DigAwardTokenItem(firstText = symbol, secondText = amount, configInfo = appConfigInfo)
            }
            DigAwardAction(modifier = Modifier.padding(top = 48.dp), text = stringResource(R.string.tab_to_close)) {
                navController.popBackStack()
                awardViewModel.closeDigGiftPack()
            }
        }
        if (playFireworks.value) {
            KonfettiView(
                modifier = Modifier.fillMaxSize(),
                parties = listOf(
                    Party(
                        speed = 0f, maxSpeed = 30f, spread = 360, damping = 0.9f,
                        emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                        position = Position.Relative(0.5, 0.3),
                        colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
                    )
                )
            )
        }
    }
}

@Composable
private fun DigAwardTokenItem(modifier: Modifier = Modifier, firstText: String, secondText: String, configInfo: AppConfigInfo?) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp).background(Color.Black.copy(alpha = 0.1f), RoundedCornerShape(8.dp)).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val known = configInfo?.tokenConfig?.any { it.symbol == firstText } == true || firstText == "GEOD"
        if (known) {
            Image(painterResource(R.drawable.ic_geod_token), contentDescription = firstText, modifier = Modifier.size(24.dp))
        }
        Text(text = firstText, color = Color.White, fontSize = 16.sp, modifier = Modifier.weight(1f).padding(start = 8.dp))
        Text(text = secondText, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
    }
}

@Composable
private fun DigAwardAction(modifier: Modifier = Modifier, text: String, action: () -> Unit) {
    Box(
        modifier = modifier.background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(48.dp)).clickable(onClick = action),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
    }
}
