/*
 * Filters the given campaigns down to the promoted ones and draws each as a 64 dp wide tile in a
 * column spaced 8 dp apart. Each tile shows the same poster on top and the campaign name below, on
 * a translucent black rounded card. Tiles keep the input order, and the filter runs again on every
 * recomposition.
 */
package com.tortevia.app.modules.map.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.service.repository.campaign.CampaignInfo

/**
 * Posters of the promoted campaigns (isPromoted == 1) on the map; tapping one hands it to onClick,
 * which opens the campaign info panel. Nothing is drawn when no campaign is promoted.
 */
@Composable
fun PromotionCampaign(
    modifier: Modifier = Modifier,
    campaignInfoList: List<CampaignInfo>,
    onClick: (CampaignInfo) -> Unit,
) {
    // Only the exact value 1 counts: 0 or 2 drops the campaign. An empty result leaves an empty
    // Column.
    val promoted = campaignInfoList.filter { it.isPromoted == 1 }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each click lambda captures its own campaignInfo, so a tap reports that campaign and not
        // the last one in the list.
        promoted.forEach { campaignInfo ->
            Column(
                modifier = Modifier
                    .width(64.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickable { onClick(campaignInfo) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Every tile uses the one bundled poster; only the name and the content
                // description differ.
                Image(
                    painter = painterResource(R.mipmap.promotional_poster),
                    contentDescription = campaignInfo.name,
                    modifier = Modifier.size(64.dp)
                )
                // The name gets the 56 dp left after 4 dp of side padding, on one line, ending in
                // an ellipsis when it is too long.
                Text(
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                    text = campaignInfo.name,
                    color = Color.White,
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
