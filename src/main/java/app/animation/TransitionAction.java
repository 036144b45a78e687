/*
 * Binds one Transition to a no-argument function. Each call forwards it to Transition.a when the
 * selector is 0 and to Transition.c for any other selector.
 */
package app.animation;

import androidx.compose.animation.core.Transition;

import kotlin.jvm.functions.Function0;

public final class TransitionAction implements Function0 {
    public final int kind;
    public final Transition transition;

    public TransitionAction(Transition transition, int kind) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Transition.a(this.transition);
            default:
                return Transition.c(this.transition);
        }
    }
}
