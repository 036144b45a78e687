/*
 * Wraps one of four no-argument selection actions, chosen by mode, each receiving the same two
 * LongRef holders and the selection state.
 */
package app.text.selection

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.jvm.internal.Ref

class SelectionLongAction(
    private val startRef: Ref.LongRef,
    private val selectionState: TextFieldSelectionState,
    private val endRef: Ref.LongRef,
    private val mode: Int
) : () -> Any? {
    /**
     * Only reorders its arguments into the primary constructor, taking the two refs first.
     */
    constructor(
        startRef: Ref.LongRef,
        endRef: Ref.LongRef,
        selectionState: TextFieldSelectionState,
        mode: Int
    ) : this(startRef, selectionState, endRef, mode)

    /**
     * Modes 0, 1 and 2 map to distinct calls; every other value, including negatives, takes the
     * last one.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> TextFieldSelectionState.f(startRef, selectionState, endRef)
        1 -> TextFieldSelectionState.e(startRef, selectionState, endRef)
        2 -> TextFieldSelectionState.h(startRef, selectionState, endRef)
        else -> TextFieldSelectionState.j(startRef, selectionState, endRef)
    }
}
