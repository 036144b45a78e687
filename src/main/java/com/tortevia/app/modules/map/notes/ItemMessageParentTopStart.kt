/*
 * Stateless singleton constraint block that pins an element to the parent's top-start corner, so
 * one instance serves every use.
 */
package com.tortevia.app.modules.map.notes

import androidx.constraintlayout.compose.ConstrainScope

object ItemMessageParentTopStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }

    }
}
