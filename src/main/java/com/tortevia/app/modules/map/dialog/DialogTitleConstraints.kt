/*
 * Shared constraint block that anchors an element to the parent's top-end corner, inset 24 dp from
 * the top and 24 dp from the end.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object DialogTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        constrain.top.linkTo(constrain.parent.top, margin = 24.dp)
        constrain.end.linkTo(constrain.parent.end, margin = 24.dp)
    }
}
