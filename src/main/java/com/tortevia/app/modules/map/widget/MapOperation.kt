/*
 * Builds a vertical column of four tappable map icons, from top to bottom trails, notes, dig and
 * location, with 16 dp between each. Each icon forwards its tap to the matching callback and holds
 * no state except a remembered interaction source. chainId decides on each render whether the
 * first two icons come from bundled resources or remote images, while hasTrail only changes the
 * trails icon.
 */
package com.tortevia.app.modules.map.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tortevia.app.R
import com.tortevia.app.base.ui.TorteViaAsyncImage

/**
 * 显示地图右下角操作按钮
 * 当 chainId 非空时，轨迹与笔记图标从远程加载，本地图标作为占位
 */
@Composable
fun MapRightBottomOperation(
    modifier: Modifier = Modifier,
    chainId: String = "",
    hasTrail: Boolean = false,
    onLocationClick: () -> Unit = { },
    onDigClick: () -> Unit = { },
    onNotesClick: () -> Unit = { },
    onTrailsClick: () -> Unit = { },
) {
    // Passing indication = null to every clickable removes the press ripple, so taps give no
    // visual feedback.
    Column(modifier) {
        // An empty chainId, which is the default, keeps the bundled trails icon, and hasTrail
        // picks the marked variant ic_trails_has.
        if (chainId.isEmpty()) {
            Image(
                painter = if (hasTrail) painterResource(R.mipmap.ic_trails_has) else painterResource(R.mipmap.ic_trails), null, Modifier
                    .size(48.dp, 53.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onTrailsClick() }
            )
        } else {
            // The remote file name mirrors the local resource name, so with chainId "abc" and
            // hasTrail true the path ends in /abc/ic_trails_has.png; the same hasTrail choice also
            // picks the local painter passed alongside it.
            TorteViaAsyncImage(
                Modifier
                    .size(48.dp, 53.dp)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onTrailsClick() },
                "ic_trails",
                "https://assets.example/${chainId}/${if(hasTrail) "ic_trails_has" else "ic_trails"}.png",
                null,
                painterResource(if(hasTrail) R.mipmap.ic_trails_has else R.mipmap.ic_trails),
                null
            )
        }
        Spacer(Modifier.height(16.dp))
        // The notes icon has no marked variant, so only chainId decides between the local and
        // remote image.
        if (chainId.isEmpty()) {
            Image(
                painter = painterResource(R.mipmap.ic_map_notes),
                null,
                Modifier
                    .size(48.dp, 53.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onNotesClick() }
            )
        } else {
            TorteViaAsyncImage(Modifier.size(48.dp, 53.dp)
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onNotesClick() },
                "ic_map_notes",
                "https://assets.example/${chainId}/ic_map_notes.png",
                null,
                painterResource(R.mipmap.ic_map_notes),
                null
            )
        }
        Spacer(Modifier.height(16.dp))
        // The dig and location icons are always bundled, whatever chainId is.
        Image(
            painter = painterResource(R.mipmap.ic_map_dig), null, Modifier
                .size(48.dp, 53.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onDigClick() }
        )
        Spacer(Modifier.height(16.dp))
        // This icon is square at 48 dp, unlike the 48 by 53 dp icons above it, and uses a drawable
        // rather than a mipmap.
        Image(
            painter = painterResource(R.drawable.ic_map_location), null, Modifier
                .size(48.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onLocationClick() }
        )
    }
}
