/*
 * Aligns an element to the parent's start with its bottom on giftPackNumRef's top, placing it just
 * above that reference; its top and end stay free.
 */
package com.tortevia.app.modules.map.dialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * ConstrainScope block for GiftPackNum text constraints
 */
private class GiftPackNumConstraints(private val giftPackNumRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            bottom.linkTo(giftPackNumRef.top)
        }
    }
}
