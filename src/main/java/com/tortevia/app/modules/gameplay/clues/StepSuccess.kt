/*
 * Renders a rounded dark card that shows a story's name and content as centered white text, then a
 * translucent inner panel with a reward token's icon, symbol and amount. All three inputs are
 * optional and nullable, and each shown value falls back to an empty string or zero, so the card
 * still lays out when data is missing. The icon URL comes from matching the reward's symbol
 * against the token list in the app config. That URL is passed to the async image together with a
 * bundled drawable as its painter.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tortevia.app.R
import com.tortevia.app.base.theme.color1E3355
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.gift.CluesDetails
import com.tortevia.app.service.repository.gift.StoryInfo

@Composable
fun StepSuccess(
    currentQuestionAnswerDetails: StoryInfo? = null,
    config: AppConfigInfo? = null,
    result: CluesDetails? = null
) {
    val reward = result?.reward
    // Takes the image of the first configured token whose symbol equals the reward's symbol. With
    // no reward, the comparison is against null, so only an entry whose own symbol is null could
    // match. When nothing matches or the image is null, the result is an empty string.
    val image = config?.tokenConfig?.firstOrNull { (it.symbol == reward?.symbol) }?.image.orEmpty()
    val name = currentQuestionAnswerDetails?.name.orEmpty()
    val content = currentQuestionAnswerDetails?.content.orEmpty()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color1E3355, RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two chained paddings give 24dp on the top and sides but none below, so the content
        // text's 4dp top padding is the only gap between the two texts.
        Text(
            text = name,
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 24.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )

        Text(
            text = content,
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 24.dp),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )

        // Padding comes before background here, so the 40% black fill sits 24dp inside the card on
        // every side instead of reaching its edges.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(Color.Black.copy(alpha = 0.4f), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                TorteViaAsyncImage(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                    contentDescription = "token",
                    url = image,
                    painter = painterResource(R.drawable.ic_loading_token)
                )

                // The weight makes the symbol take all width the icon and amount leave free, which
                // pushes the amount to the row's far end.
                Text(
                    text = reward?.symbol ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 4.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                // With no reward or a null amount, this shows the text 0.
                Text(
                    text = "${reward?.amount ?: 0}",
                    modifier = Modifier
                        .padding(start = 4.dp),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
