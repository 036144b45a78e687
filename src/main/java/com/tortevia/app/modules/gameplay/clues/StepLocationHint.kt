/*
 * Draws a clue card with a story title and text, a label band, and then either a fixed-size blank
 * area or a live map with a marker at the clue's coordinates, followed by a tappable link. The
 * coordinates are read once from details.clues and reused for both the map marker and the
 * onLocationSelected callback, so both always see the same pair. The preview uses placeholder
 * mode, so no map view is created there.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.tortevia.app.R
import com.tortevia.app.base.theme.color1E3355
import com.tortevia.app.base.theme.color99c3f1
import com.tortevia.app.modules.map.rememberMapViewLifecycle
import com.tortevia.app.modules.map.osm.initOnce
import com.tortevia.app.modules.map.osm.updateMarker
import com.tortevia.app.rtk.mode.LocationLatLng
import com.tortevia.app.service.repository.gift.ChainLinkedCluesMode
import com.tortevia.app.service.repository.gift.CluesDetails
import com.tortevia.app.service.repository.gift.StoryInfo

@Composable
fun StepLocationHint(showPlaceholder: Boolean = false, info: StoryInfo? = null, details: CluesDetails?, onLocationSelected:(LocationLatLng)->Unit = {}) {
    // A missing details or clues object falls back to 0.0, so the marker and the callback then get
    // (0.0, 0.0) instead of being skipped.
    val lat = details?.clues?.lat ?: 0.0
    val lng = details?.clues?.lng ?: 0.0
    // Null info gives empty strings, and the two Text rows still take their padding.
    val name = info?.name ?: ""
    val content = info?.content ?: ""
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().background(color1E3355, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally )
    {
        Text(name, modifier = Modifier.padding(top = 24.dp) .padding(horizontal = 24.dp), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center, lineHeight = 20.sp,)
        Text(content, modifier = Modifier.padding(top = 4.dp, bottom = 16.dp) .padding(horizontal = 24.dp), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center, lineHeight = 16.sp)
        // The 16dp band has two stacked spacers linked to each other between parent top and
        // bottom, and they split its height. The upper one matches the card colour and the lower
        // one matches the translucent black of the section below, so the centred label sits across
        // the colour seam.
        ConstraintLayout(modifier = Modifier.fillMaxWidth().height(16.dp)){
            val (up, down, textView) = createRefs()
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .background(color1E3355)
                .constrainAs(up){
                    top.linkTo(parent.top)
                    bottom.linkTo(down.top)
                    height = Dimension.fillToConstraints})
            Spacer(modifier = Modifier.fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.2f))
                .constrainAs(down){
                top.linkTo(up.bottom)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            })
            Text(modifier = Modifier.constrainAs(textView){
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }, text = stringResource(id = R.string.exact_location), color = Color.White, fontSize = 12.sp,
                fontWeight = FontWeight.Bold, lineHeight = 16.sp)
        }
        Column(modifier = Modifier.fillMaxWidth() .background(Color.Black.copy(alpha = 0.2f),
            RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 8.dp, bottomStart =8.dp)),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally)
        {
            Spacer(modifier = Modifier.size(18.dp))
            // The placeholder keeps the same 265x160 footprint as the map, so the layout does not
            // shift between modes and no map view is built.
            if(showPlaceholder){
                Spacer(modifier = Modifier.size(265.dp,160.dp))
            }else{
                // The map view is remembered across recompositions. The factory calls initOnce on
                // that same instance, and update runs again on recomposition, reapplying the
                // marker with the current lat and lng.
                val mapView = rememberMapViewLifecycle(context = context)
                // The rectangle clip is followed by a 16dp rounded clip, so the visible outline is
                // the rounded one.
                AndroidView(factory = {
                    mapView.initOnce()
                    mapView
                }, modifier = Modifier.size(265.dp,160.dp).clip(RectangleShape)
                    .clip(RoundedCornerShape(16.dp)), update = {
                    updateMarker(mapView = it, lat, lng) })
            }
            // Remembering the interaction source keeps one instance across recompositions. With
            // indication set to null, a tap gives no ripple feedback.
            val interactionSource = remember { MutableInteractionSource() }
            // Each tap builds a new LocationLatLng from the same values the marker uses, including
            // the 0.0 fallbacks.
            Text(text = stringResource(id = R.string.tab_to_view_on_map), modifier = Modifier.padding(top =  16.dp).clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onLocationSelected(LocationLatLng(lat,lng)) }), color = color99c3f1, fontSize = 14.sp,
                fontWeight = FontWeight.Normal, textDecoration = TextDecoration.Underline, lineHeight = 20.sp,)
            // Full-width spacer that adds the bottom gap above the rounded lower corners.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(24.dp))
        }
    }
}

/**
 * Preview entry point that renders the card with sample text only.
 */
@Preview
@Composable
fun StepLocationHintPreview(){
    // showPlaceholder is true here, so the map branch is never reached. The clue only supplies
    // direction text, so any coordinates come from ChainLinkedCluesMode's own defaults.
    StepLocationHint(showPlaceholder = true, info = StoryInfo("The Second Seal", "Another rune waits at the next hex, " +
            "completing half of an ancient phrase. The earth trembles " +
            "softly as the marks align. You realize this trail is part " +
             "of a sealed ritual."), details = CluesDetails(clues = ChainLinkedCluesMode("The next hexagon could be in one of " +
            "the following directions: NORTHEAST, EAST, SOUTHEAST.")))
}
