/*
 * Layout callback that writes the reported width, in pixels, into a shared int state, so readers
 * recompose when it changes.
 */
package com.tortevia.app.modules.map.dialog

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

private class ParentWidthMeasurer(
    private val parentWidth: MutableIntState ,
) : Function1<LayoutCoordinates, Unit> {
    override operator fun invoke(layoutCoordinates: LayoutCoordinates) {
        parentWidth.intValue = layoutCoordinates.size.width
    }
}
