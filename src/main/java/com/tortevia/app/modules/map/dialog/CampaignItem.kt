package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tortevia.app.R
import com.tortevia.app.base.theme.color81FF98
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.GiftPackInfoMode

/**
 * One gift pack in the gift box sheet: its campaign's name (and multiplier for a normal pack),
 * then each token with its amount.
 */
@Composable
fun CampaignItem(
    giftPackInfo: GiftPackInfoMode,
    campaignName: String?,
    appConfigInfo: AppConfigInfo,
    isNotFirstGiftPack: Boolean,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .background(Color.Black.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f),
                text = campaignName ?: giftPackInfo.campaignName ?: "",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            if (isNotFirstGiftPack && giftPackInfo.multiplier > 1f) {
                Text(text = "x${giftPackInfo.multiplier}", color = color81FF98, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
        giftPackInfo.tokens.forEach { (symbol, amount) ->
            Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                TorteViaAsyncImage(
                    modifier = Modifier.size(24.dp).clip(CircleShape),
                    contentDescription = symbol,
                    url = appConfigInfo.tokenConfig.find { it.symbol == symbol }?.image ?: "",
                    painter = painterResource(R.drawable.ic_loading_token)
                )
                Text(
                    modifier = Modifier.padding(start = 8.dp).weight(1f),
                    text = symbol,
                    color = Color.White,
                    fontSize = 14.sp
                )
                Text(text = amount, color = color81FF98, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}
