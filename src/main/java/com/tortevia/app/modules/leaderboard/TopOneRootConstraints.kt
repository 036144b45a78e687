/*
 * Fixes a composable to the top of its parent and centres it horizontally between the parent's
 * start and end edges.
 */
package com.tortevia.app.modules.leaderboard

import androidx.constraintlayout.compose.ConstrainScope

object TopOneRootConstraints : Function1<ConstrainScope, Unit> {
  override fun invoke(params: ConstrainScope) {
    params.top.linkTo(params.parent.top)
    params.start.linkTo(params.parent.start)
    params.end.linkTo(params.parent.end)
  }
}
