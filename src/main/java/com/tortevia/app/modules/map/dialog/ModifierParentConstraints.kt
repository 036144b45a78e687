package com.tortevia.app.modules.map.dialog

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Holds the same links as TopStartEndToParent: parent top, horizontally centered.
 */
private object ModifierParentConstraints {
    /**
     * ConstrainScope block for Modifier constraints with parent (top, start, end)
     */
    val ModifierParentConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
