/*
 * Draws a clue card in Jetpack Compose: a story title and story text on a dark rounded panel, then
 * either a plain bottom gap or a "Clue" band with a darker panel holding the clue text. Only the
 * CLAIM way takes the plain gap. For NORMAL and HISTORY with actions shown, the panel adds upgrade
 * buttons built by the private ClueItemButton. Each button sends its ClueLevel and a price amount
 * back through onClueSelected. Amounts come from the chain-link config's clue price list, and the
 * token icon comes from the token config entry whose symbol matches that price's symbol.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.tortevia.app.R
import com.tortevia.app.base.theme.color0091FF
import com.tortevia.app.base.theme.color1E3355
import com.tortevia.app.base.theme.colorFF8D28
import com.tortevia.app.base.ui.TorteViaAsyncImage
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ChainLinkConfig
import com.tortevia.app.service.repository.gift.CluesDetails
import com.tortevia.app.service.repository.gift.StoryInfo

/**
 * All inputs are nullable or defaulted, so the card always renders. Missing text shows as empty
 * strings and missing prices show as 0. hideActions defaults to true, so callers must pass false
 * to get any upgrade buttons.
 */
@Composable
fun StepTextHint(
    config: AppConfigInfo? = null,
    level: ClueLevel? = ClueLevel.BASIC,
    story: StoryInfo? = null,
    details: CluesDetails? = null,
    hideActions: Boolean = true,
    way: OpenCluesDetailsWay? = OpenCluesDetailsWay.CLAIM,
    onClueSelected: (ClueLevel, Int) -> Unit = { _, _ -> }
) {
    // Falling back to a default ChainLinkConfig lets the later price and symbol lookups run
    // without a null branch for a missing config.
    val chainLink = config?.chainLinkConf ?: ChainLinkConfig()
    // Takes the image of the first token whose symbol equals the clue price symbol. It falls back
    // to an empty string when the config is null, when nothing matches, or when the match has no
    // image.
    val token = config?.tokenConfig?.find { it.symbol == chainLink.cluesPrice?.symbol }?.image ?: ""

    // A missing story or clue leaves its Text in place with empty content, so the card layout and
    // spacing stay the same.
    val title = story?.name ?: ""
    val tip = story?.content ?: ""
    val clue = details?.clues?.content ?: ""

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = color1E3355, shape = RoundedCornerShape(8.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 24.dp),
            text = title,
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )

        Text(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 16.dp)
                .padding(horizontal = 24.dp),
            text = tip,
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
        )

        // A null way is not CLAIM, so it falls into the else branch and shows the clue section.
        when (way) {
            OpenCluesDetailsWay.CLAIM -> {
                Spacer(
                    modifier = Modifier.fillMaxWidth().height(24.dp)
                )
            }

            else -> {
                // "Clue" label centred over a band split between the card colour and the darker clue panel
                ConstraintLayout(
                    modifier = Modifier.fillMaxWidth().height(16.dp)
                ) {
                    val upSpacerRef = createRef()
                    val downSpacerRef = createRef()
                    val textRef = createRef()

                    // This spacer and the next are linked to each other in both directions, which
                    // makes them a vertical chain. With fillToConstraints they share the band's
                    // fixed 16dp height between them.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color1E3355)
                            .constrainAs(upSpacerRef) {
                                top.linkTo(parent.top)
                                bottom.linkTo(downSpacerRef.top)
                                height = Dimension.fillToConstraints
                            }
                    )

                    // The 0.2-alpha black here matches the clue panel below, so the lower half of
                    // the band blends into that panel.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.Black.copy(alpha = 0.2f))
                            .constrainAs(downSpacerRef) {
                                top.linkTo(upSpacerRef.bottom)
                                bottom.linkTo(parent.bottom)
                                height = Dimension.fillToConstraints
                            }
                    )

                    // Linking all four sides to the parent centres the label over the whole band,
                    // across the edge where the two spacers meet.
                    Text(
                        modifier = Modifier.constrainAs(textRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        },
                        text = stringResource(id = R.string.clue),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 16.sp,
                    )
                }

                // Only the bottom corners are rounded, to match the outer card's 8dp corners. The
                // top edge meets the band's lower spacer flush.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Color.Black.copy(alpha = 0.2f),
                            shape = RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
                        ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        modifier = Modifier
                            .padding(top = 18.dp)
                            .padding(horizontal = 24.dp),
                        text = clue,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                    )

                    // hideActions is checked first, so true suppresses the buttons even for NORMAL
                    // or HISTORY. Any other non-CLAIM way, including null, also shows no buttons,
                    // but it still gets the bottom gap.
                    when {
                        hideActions == true -> {
                            // do nothing
                        }

                        way == OpenCluesDetailsWay.NORMAL || way == OpenCluesDetailsWay.HISTORY -> {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp, bottom = 8.dp)
                                    .padding(horizontal = 24.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Only BASIC gets both the advanced and the premium buttons. For a
                                // row of width W: ADVANCED has weights 0.5 + 1 + 0.5, so the
                                // premium button is W/2 wide and centred. PREMIUM or null has
                                // weights 0.5 + 1, so the premium button is 2/3 W wide and sits
                                // against the end.
                                if (level == ClueLevel.BASIC) {
                                    ClueItemButton(
                                        modifier = Modifier.weight(1.0f),
                                        color = color0091FF,
                                        text = stringResource(R.string.advanced_clue).uppercase(),
                                        index = chainLink.cluesPrice?.amounts?.firstOrNull() ?: 0,
                                        image = token,
                                        onClick = { index ->
                                            onClueSelected.invoke(ClueLevel.ADVANCED, index)
                                        }
                                    )
                                    // This fixed 16dp gap separates the two weighted buttons, so
                                    // with BASIC each button takes half of the remaining width.
                                    Spacer(modifier = Modifier.width(16.dp))
                                } else {
                                    Spacer(modifier = Modifier.weight(0.5f))
                                }

                                ClueItemButton(
                                    modifier = Modifier.weight(1.0f),
                                    color = colorFF8D28,
                                    text = stringResource(R.string.premium_clue).uppercase(),
                                    index = chainLink.cluesPrice?.amounts?.getOrNull(1) ?: 0,
                                    image = token,
                                    onClick = { index ->
                                        onClueSelected.invoke(ClueLevel.PREMIUM, index)
                                    }
                                )

                                if (level == ClueLevel.ADVANCED) {
                                    Spacer(modifier = Modifier.weight(0.5f))
                                }
                            }

                            // The note has no horizontal padding or width modifier. It is centred
                            // by the panel column's horizontal alignment and sits under the button
                            // row.
                            Text(
                                text = stringResource(R.string.could_upgrade),
                                color = Color.White.copy(alpha = 0.6f),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                lineHeight = 16.sp
                            )
                        }
                    }

                    // A 24dp gap closes the clue panel in every non-CLAIM case, including when
                    // hideActions is true.
                    Spacer(
                        modifier = Modifier.fillMaxWidth().height(24.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws a filled, bordered block with a label, a minus-prefixed amount and a token icon. A tap
 * calls onClick with the same index it displays, so the caller receives the amount it shows. The
 * border and the fill use the same colour and 8dp shape, so the border does not show as a separate
 * edge.
 */
@Composable
private fun ClueItemButton(
    modifier: Modifier = Modifier,
    color: Color = color0091FF,
    text: String = stringResource(R.string.advanced_clue).uppercase(),
    index: Int = 0,
    image: String? = null,
    onClick: (Int) -> Unit = {},
) {
    Column(
        modifier = modifier
            .border(
                width = 1.dp,
                color = color,
                shape = RoundedCornerShape(8.dp)
            )
            .background(
                color = color,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick.invoke(index) }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Black,
            fontFamily = FontFamily(Font(resId = R.font.alibaba_sans_black)),
            lineHeight = 22.sp
        )
        Row(
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount is shown as a deduction; for example, index 5 renders as "-5", and a
            // missing price renders as "-0".
            Text(
                modifier = Modifier.padding(end = 4.dp),
                text = "-$index",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Black
            )

            // A null image becomes an empty url. The local token drawable is passed alongside the
            // url as the painter, and the result is clipped to a 16dp circle.
            TorteViaAsyncImage(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape),
                contentDescription = "token",
                url = image ?: "",
                painter = painterResource(id = R.drawable.ic_geod_token)
            )
        }
    }
}
