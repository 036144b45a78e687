/*
 * Links all four edges of a composable to the matching edges of the referenced halo image, which
 * centres it on the halo both vertically and horizontally.
 */
package com.tortevia.app.modules.leaderboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopOneHaloConstraints(private val imgHaloRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
  override fun invoke(params: ConstrainScope) {
    params.top.linkTo(imgHaloRef.top)
    params.start.linkTo(imgHaloRef.start)
    params.end.linkTo(imgHaloRef.end)
    params.bottom.linkTo(imgHaloRef.bottom)
  }
}
