/*
 * Links a composable's bottom and end edges to those of the referenced avatar, so it rests in the
 * avatar's bottom-end corner.
 */
package com.tortevia.app.modules.leaderboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopOneCornerConstraints(private val imgAvatarRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
  override fun invoke(params: ConstrainScope) {
    params.bottom.linkTo(imgAvatarRef.bottom)
    params.end.linkTo(imgAvatarRef.end)
  }
}
