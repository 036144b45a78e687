/*
 * Constrains an element to the top, start and end of the gift pack reference, centring it
 * horizontally, then shifts it 82dp right and 10dp down.
 */
package com.tortevia.app.modules.map.award

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FrameGiftPackConstraint(
    private val giftpackRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(giftpackRef.top)
            start.linkTo(giftpackRef.start)
            end.linkTo(giftpackRef.end)
            translationX = 82.dp
            translationY = 10.dp
        }
    }
}
