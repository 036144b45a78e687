/*
 * Exposes a selection handle drag callback as a two-argument function: each pointer change and
 * offset is forwarded, together with the handle, selection state, two LongRef holders and the
 * start flag, to a single TextFieldSelectionState call.
 */
package app.text.selection

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class SelectionDragHandler(
    private val handle: Handle,
    private val selectionState: TextFieldSelectionState,
    private val startRef: Ref.LongRef,
    private val endRef: Ref.LongRef,
    private val isStart: Boolean
) : (PointerInputChange, Offset) -> Any? {
    /**
     * The LongRef holders are shared objects, so whatever the call stores in them persists between
     * drag events.
     */
    override fun invoke(change: PointerInputChange, offset: Offset): Any? =
        TextFieldSelectionState.i(
            startRef,
            selectionState,
            handle,
            endRef,
            isStart,
            change,
            offset
        )
}
