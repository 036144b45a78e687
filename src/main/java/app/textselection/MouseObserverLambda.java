/*
 * Wraps a MouseSelectionObserver in a one-argument function that hands it and a PointerInputChange
 * to one of two static handlers.
 */
package app.textselection;

import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function1;

public final class MouseObserverLambda implements Function1 {
    public final int kind;
    public final MouseSelectionObserver observer;

    public MouseObserverLambda(MouseSelectionObserver observer, int variant) {
        this.kind = variant;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects g; every other kind value, not just 1, selects a.
        switch (this.kind) {
            case 0:
                return SelectionGesturesKt.g(this.observer, (PointerInputChange) obj);
            default:
                return SelectionGesturesKt.a(this.observer, (PointerInputChange) obj);
        }
    }
}
