/*
 * Adapts a TextDragObserver into a two-argument function that receives a PointerInputChange and an
 * Offset. It forwards both, together with the observer, to LongPressTextDragObserverKt.b for kind
 * 0 or to LongPressTextDragObserverKt.f for any other kind.
 */
package app.common.lambda;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;

public final class LongPressDragHandler implements Function2 {
    public final int kind;
    public final TextDragObserver observer;

    public LongPressDragHandler(TextDragObserver observer, int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        // Both arguments are cast before the switch, so a wrong argument type fails with
        // ClassCastException whichever kind is set.
        PointerInputChange pointerInputChange = (PointerInputChange) first;
        Offset offset = (Offset) second;
        switch (kind) {
            case 0:
                return LongPressTextDragObserverKt.b(this.observer, pointerInputChange, offset);
            default:
                return LongPressTextDragObserverKt.f(this.observer, pointerInputChange, offset);
        }
    }
}
