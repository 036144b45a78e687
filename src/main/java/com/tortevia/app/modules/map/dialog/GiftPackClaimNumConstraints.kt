/*
 * Aligns an element to the parent's start and rests its bottom on giftPackClaimNumRef's top, so it
 * sits just above that reference, left-aligned.
 */
package com.tortevia.app.modules.map.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * ConstrainScope block for GiftPackClaimNum text constraints
 */
private class GiftPackClaimNumConstraints(private val giftPackClaimNumRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            bottom.linkTo(giftPackClaimNumRef.top)
        }
    }
}
