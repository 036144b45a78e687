/*
 * Pins a composable's top to the parent's top and its start to the referenced image's start; with
 * no end link, that start edge alone sets its horizontal position.
 */
package com.tortevia.app.modules.leaderboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopThreeRankingsImageConstraints(private val imageRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
  override fun invoke(params: ConstrainScope) {
    params.top.linkTo(params.parent.top)
    params.start.linkTo(imageRef.start)
  }
}
