/*
 * A stateless constraint block that pins a composable's start and top edges to its parent and
 * leaves the end and bottom edges unconstrained.
 */
package com.tortevia.app.modules.campaign

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainStartAndTop: (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }

}
