/*
 * Positions an element against the given gift icon reference: end 20dp in from the icon's end, top
 * 40dp below the icon's top.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class GiftIconConstraints(private val giftIconRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(giftIconRef.end, 20.dp)
        constrainAs.top.linkTo(giftIconRef.top, 40.dp)
    }
}
