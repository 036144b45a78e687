/*
 * Builds a campaign dialog's token section inside a caller-supplied ConstraintLayout scope: a
 * label at the top of the parent and a centred, wrapping row of tokens beneath it. Content must
 * run during that layout's composition. It writes contentTracker, rebuilds the scope's
 * constraints, and calls onHelpersChanged after the composition commits, but only when the scope's
 * helpers hash changed.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.tortevia.app.R
import com.tortevia.app.service.repository.campaign.TokenDetail
import com.tortevia.app.service.repository.config.AppConfigInfo

/**
 * Campaign info content composable
 */
class CampaignInfoContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val density: Density,
    private val parentWidth: MutableIntState,
    private val paddedList: List<Pair<String, TokenDetail>>,
    private val appConfigInfo: AppConfigInfo?,
    private val onClickToken: (String) -> Unit,
) {
    /**
     * Writing contentTracker on every composition invalidates any measure pass that reads the same
     * state, so the layout is measured again with the refreshed constraints.
     */
    @Composable
    fun Content() {
        // Track content changes
        contentTracker.value = Unit
        
        // Remember the helpers hash code before resetting the scope
        val helpersHashCode = scope.helpersHashCode
        // reset() starts the scope over, so the previous helpers hash is saved first and compared
        // with the hash that the DSL below produces.
        scope.reset()
        
        // Calculate token item width for item sizing
        val tokenItemWidth = with(density) { (parentWidth.intValue / 4).toDp() }
        
        with(scope) {
            // Create references
            val (tokensLabelRef, tokenRowRef) = createRefs()

            Text(
                text = stringResource(R.string.tokens_available),
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 8.dp)
                    .constrainAs(tokensLabelRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp,
            )

            // The row is constrained under the label. spacedBy with CenterHorizontally puts 8 dp
            // between items and centres each wrapped line.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                    .constrainAs(tokenRowRef) {
                        top.linkTo(tokensLabelRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            ) {
                // tokenItemWidth is a quarter of parentWidth in pixels, using integer division,
                // converted to dp. A 1081 px parent gives 270 px, which is 108 dp at density 2.5;
                // a width of 0 gives 0 dp.
                FlowRowContent(
                    paddedList = paddedList,
                    appConfigInfo = appConfigInfo,
                    tokenItemWidth = tokenItemWidth,
                    onClickToken = onClickToken,
                )
            }
        }
        
        // Track helpers hash code changes
        if (scope.helpersHashCode != helpersHashCode) {
            // Trigger layout phase
            SideEffect {
                // SideEffect defers the callback until this composition is applied, so it never
                // runs mid-composition. It is registered only when the helpers hash differs.
                onHelpersChanged()
            }
        }
    }
}
