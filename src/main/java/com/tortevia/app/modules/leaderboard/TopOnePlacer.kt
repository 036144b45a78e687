/*
 * Performs a constraint layout's placement step by handing the measurables and placeable map to
 * the measurer's performLayout, reached through with(measurer) because that function is a member
 * extension.
 */
package com.tortevia.app.modules.leaderboard

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.constraintlayout.compose.Measurer2

internal class TopOnePlacer(private val measurer: Measurer2, private val measurables: List<Measurable>, private val placeableMap: MutableMap<Measurable, Placeable>) : Function1<PlacementScope, Unit> {
  override fun invoke(params: PlacementScope) {
    with(measurer) { params.performLayout(measurables, placeableMap) }
  }
}
