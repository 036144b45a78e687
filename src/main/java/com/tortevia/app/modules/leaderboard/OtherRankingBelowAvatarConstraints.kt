/*
 * Places a composable directly under the referenced avatar, with its top on the avatar's bottom;
 * linking both start and end centres it across the avatar's width.
 */
package com.tortevia.app.modules.leaderboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class OtherRankingBelowAvatarConstraints(private val imgAvatarRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
  override fun invoke(params: ConstrainScope) {
    params.top.linkTo(imgAvatarRef.bottom)
    params.start.linkTo(imgAvatarRef.start)
    params.end.linkTo(imgAvatarRef.end)
  }
}
