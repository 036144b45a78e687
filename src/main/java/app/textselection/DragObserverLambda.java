/*
 * Wraps one TextDragObserver in a one-argument function whose kind picks among five static
 * handlers. Three of them take a PointerInputChange and two take an Offset.
 */
package app.textselection;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class DragObserverLambda implements Function1 {
    /**
     * Values 0 to 2 expect a PointerInputChange argument, while 3 and every other value expect an
     * Offset. Passing the other type throws ClassCastException.
     */
    public final int kind;
    public final TextDragObserver observer;

    public DragObserverLambda(TextDragObserver observer, int variant) {
        this.kind = variant;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SelectionGesturesKt.c(this.observer, (PointerInputChange) obj);
            case 1:
                return SelectionGesturesKt.d(this.observer, (PointerInputChange) obj);
            case 2:
                return SelectionGesturesKt.e(this.observer, (PointerInputChange) obj);
            case 3:
                // Kind 3 calls d and the default calls c, so the letter order does not follow the
                // kind order.
                return LongPressTextDragObserverKt.d(this.observer, (Offset) obj);
            default:
                return LongPressTextDragObserverKt.c(this.observer, (Offset) obj);
        }
    }
}
