/*
 * A stateless constraint block that links start, end and top to the parent, so the item sits at
 * the top, centred between both edges.
 */
package com.tortevia.app.modules.campaign

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainStartEndTop: (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }

}
