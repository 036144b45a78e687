/*
 * Adapts a single stored target to the frame callback interface. Depending on kind, each frame
 * time in nanoseconds is handed either to a waiting coroutine continuation or to a Runnable.
 */
package app.ui.frames;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final int kind;
    /**
     * Stored as Object; its real type must match kind, or the cast in doFrame throws.
     */
    public final Object target;

    public FrameCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 resumes a continuation, any other kind runs a Runnable
    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0:
                HandlerDispatcherKt.a((CancellableContinuation) target, frameTimeNanos);
                return;
            default:
                TextInputServiceAndroid_androidKt.a((Runnable) target, frameTimeNanos);
                return;
        }
    }
}
