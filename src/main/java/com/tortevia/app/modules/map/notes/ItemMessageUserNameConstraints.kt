/*
 * Centres an element horizontally in the parent by linking both of its sides to the parent's
 * edges, and places it 4 dp below the referenced user name.
 */
package com.tortevia.app.modules.map.notes

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ItemMessageUserNameConstraints(
    private val userNameRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(userNameRef.bottom, margin = 4.dp)
        }

    }
}
