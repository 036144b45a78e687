/*
 * Builds the campaign tab. CampaignScreen collects the theme, the app config and the campaign list
 * from CampaignViewModel. It requests the list when the screen enters composition, then hands the
 * list to CampaignListContent together with two callbacks, one to open a token page and one to
 * reload. Each CampaignItem turns the campaign's end time from milliseconds into seconds. It keeps
 * an ended flag that starts from the clock and is set by the countdown. When the countdown
 * finishes, the item flips to "ended" and asks for a reload through refreshData.
 */
package com.tortevia.app.modules.campaign

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.tortevia.app.R
import com.tortevia.app.base.theme.color273141
import com.tortevia.app.base.theme.color81FF98
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.base.ui.navigation.top.NavigationBar
import com.tortevia.app.service.repository.campaign.CampaignInfo
import com.tortevia.app.service.repository.config.AppConfigInfo
import org.koin.compose.viewmodel.koinViewModel

/** The campaign tab: every campaign from CampaignViewModel, reloaded each time the tab is shown. */
@Composable
fun CampaignScreen(
    navController: NavController,
    model: CampaignViewModel = koinViewModel(),
) {
    // The initial value "" is used as the theme until the flow emits.
    val themeType by model.themeType.collectAsState("")
    val appConfigInfo by model.appConfigInfo.collectAsState()
    val campaignList by model.campaignInfoList.collectAsState()
    // Keyed on Unit, the effect fetches the list once each time the screen enters composition, not
    // on each recomposition.
    DisposableEffect(Unit) {
        model.getCampaignList()
        CampaignScreenDisposable()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NavigationBar(
            modifier = Modifier.padding(top = 54.dp, bottom = 24.dp),
            title = stringResource(R.string.bottom_bar_campaign)
        )
        // An empty list shows the "no campaign" text in place of the list.
        if (campaignList.isEmpty()) {
            Text(
                modifier = Modifier.padding(top = 108.dp),
                text = stringResource(R.string.no_campaign),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp
            )
        } else {
            // weight(1f) gives the list all the height left below the navigation bar, so it
            // scrolls inside that space.
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = CampaignListContent(
                    campaignList = campaignList,
                    themeType = themeType,
                    appConfigInfo = appConfigInfo ?: AppConfigInfo(),
                    onClickToken = { url ->
                        // Both route segments are encoded, so a URL with '/' stays one segment.
                        navController.navigate("webview/${Uri.encode(url)}/${Uri.encode("TokenInfo")}")
                    },
                    refreshData = { model.getCampaignList() }
                )
            )
        }
    }
}

/**
 * One campaign: banner with name and time left (or "ended"), description, today's gift packs and
 * the tokens in its pool; a token with a website opens it through onClickToken.
 * start and end arrive in epoch milliseconds; the countdowns take epoch seconds.
 */
@Composable
fun CampaignItem(
    themeType: String,
    campaignInfo: CampaignInfo,
    appConfigInfo: AppConfigInfo,
    onClickToken: (String) -> Unit,
    refreshData: () -> Unit,
) {
    // Integer division drops the milliseconds. For example, an end of 90_999 ms becomes 90 s.
    val endSeconds = campaignInfo.end / 1000
    // The flag is keyed on the end time. A new end value recomputes it from the clock; with the
    // same end value it keeps its state until onFinish sets it.
    var ended by remember(campaignInfo.end) {
        mutableStateOf(endSeconds <= System.currentTimeMillis() / 1000)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color273141, RoundedCornerShape(16.dp))
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // These are the references for the banner, the campaign name and the time row under
            // the name.
            val (bgRef, comingRef, timeRef) = createRefs()
            TorteViaAsyncImage(
                modifier = Modifier.fillMaxWidth().height(96.dp)
                    .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .constrainAs(bgRef, ConstrainStartAndTop),
                contentDescription = null,
                url = "https://assets.example/$themeType/ic_campaign_bg.png",
                painter = painterResource(R.mipmap.ic_campaign_bg),
                contentScale = ContentScale.Crop
            )
            Text(
                modifier = Modifier.padding(top = 20.dp).constrainAs(comingRef, ConstrainStartEndTop),
                text = campaignInfo.name,
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Row(
                modifier = Modifier.padding(top = 8.dp).constrainAs(timeRef, ConstrainStartEndBelow(comingRef)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (ended) {
                    Text(
                        text = stringResource(R.string.campaign_end),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp
                    )
                } else {
                    Text(
                        modifier = Modifier.padding(end = 4.dp),
                        text = stringResource(R.string.ends_in),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp
                    )
                    // The parameter is named eventTimeMillis, but it receives the end in epoch
                    // seconds. onFinish switches the row to the "ended" text and reloads the list.
                    CountdownTimer(eventTimeMillis = endSeconds, onFinish = {
                        ended = true
                        refreshData()
                    })
                }
            }
        }
        // Under a day left: the notice that the campaign ends without a reset.
        if (!ended && endSeconds - System.currentTimeMillis() / 1000 < 86400L) {
            // The check runs on each recomposition. For example, 86_399 s left shows the notice,
            // and 86_400 s left does not.
            EventAboutEnd(eventTimeMillis = endSeconds)
        }
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            text = campaignInfo.description,
            color = Color.White.copy(alpha = 0.8f),
            fontSize = 14.sp,
            lineHeight = 20.sp
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_campaign_gift_pack),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Text(
                modifier = Modifier.padding(start = 8.dp).weight(1f),
                text = stringResource(R.string.daily_gift_pack),
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 14.sp
            )
            // Shows claimed packs against the daily total, for example "3/10", both as sent with
            // the campaign.
            Text(
                text = "${campaignInfo.allClaimedGiftPackNum}/${campaignInfo.dailyGiftPackNum}",
                color = color81FF98,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp),
            text = stringResource(R.string.tokens),
            color = Color.White.copy(alpha = 0.6f),
            fontSize = 14.sp
        )
        // A token with no matching config gets no icon URL and an empty website. The row below is
        // not clickable in that case.
        campaignInfo.tokens.forEach { (symbol, tokenDetail) ->
            val tokenConfig = appConfigInfo.tokenConfig.find { it.symbol == symbol }
            val websiteUrl = tokenConfig?.websiteUrl ?: ""
            // clickable(enabled = ...) makes only rows with a website open it; other rows do not
            // react to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = websiteUrl.isNotEmpty()) { onClickToken(websiteUrl) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TorteViaAsyncImage(
                    modifier = Modifier.size(24.dp).clip(CircleShape),
                    contentDescription = symbol,
                    url = tokenConfig?.image ?: "",
                    painter = painterResource(R.drawable.ic_loading_token)
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp).weight(1f),
                    text = symbol,
                    color = Color.White,
                    fontSize = 14.sp
                )
                Text(
                    text = tokenDetail.amount,
                    color = color81FF98,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        // The spacer leaves 8dp under the last token row, inside the card's rounded background.
        Spacer(Modifier.height(8.dp))
    }
}
