/*
 * Pins the element's start and top to the parent's start and top; end and bottom stay unlinked.
 */
package com.tortevia.app.modules.map.dialog

import androidx.constraintlayout.compose.ConstrainScope

private object StartTopConstraintsFirst : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
