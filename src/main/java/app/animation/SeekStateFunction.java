/*
 * Binds a SeekableTransitionState to a Function1 that takes a Long. It forwards the primitive
 * value, together with the state, to one of two static helpers chosen by the constructor's
 * selector.
 */
package app.animation;

import androidx.compose.animation.core.SeekableTransitionState;

import kotlin.jvm.functions.Function1;

public final class SeekStateFunction implements Function1 {
    public final int kind;
    public final SeekableTransitionState transitionState;

    public SeekStateFunction(SeekableTransitionState seekableTransitionState, int kind) {
        this.kind = kind;
        this.transitionState = seekableTransitionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // A null argument makes longValue throw NullPointerException, and any non-Long, such as an
        // Integer, throws ClassCastException.
        Long l = (Long) obj;
        switch (kind) {
            case 0:
                return SeekableTransitionState.c(this.transitionState, l.longValue());
            default:
                return SeekableTransitionState.a(this.transitionState, l.longValue());
        }
    }
}
