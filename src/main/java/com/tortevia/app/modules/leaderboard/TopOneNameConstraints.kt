/*
 * Positions a composable under the referenced name text, with its top on the name's bottom; tying
 * both start and end centres it under the name.
 */
package com.tortevia.app.modules.leaderboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TopOneNameConstraints(private val textNameRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
  override fun invoke(params: ConstrainScope) {
    params.top.linkTo(textNameRef.bottom)
    params.start.linkTo(textNameRef.start)
    params.end.linkTo(textNameRef.end)
  }
}
