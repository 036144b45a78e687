/*
 * Keeps one Kotlin callback and exposes it as a three-argument function. Kind 0 casts the
 * arguments to Throwable, an untyped value and CoroutineContext for CancellableContinuationImpl.
 * Any other kind casts them to two PointerInputChange values and an Offset for
 * DragGestureDetectorKt.
 */
package gestures;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class DragGestureLambda implements Function3 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Function1 callback;

    public DragGestureLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                // The middle argument is passed without a cast, so any object, or null, is
                // accepted for it.
                return CancellableContinuationImpl.a(this.callback, (Throwable) first, second, (CoroutineContext) third);
            default:
                return DragGestureDetectorKt.k(this.callback, (PointerInputChange) first, (PointerInputChange) second, (Offset) third);
        }
    }
}
