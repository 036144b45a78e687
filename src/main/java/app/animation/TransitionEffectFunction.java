/*
 * Binds a Transition to a Function1 that receives a DisposableEffectScope. It passes the
 * transition and scope to TransitionKt.h when the selector is 0, and to TransitionKt.c otherwise.
 * It returns the helper's result unchanged.
 */
package app.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class TransitionEffectFunction implements Function1 {
    public final int kind;
    public final Transition transition;

    public TransitionEffectFunction(Transition transition, int kind) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // A non-DisposableEffectScope argument fails this cast before either helper runs.
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        Transition transition = this.transition;
        switch (kind) {
            case 0:
                return TransitionKt.h(transition, disposableEffectScope);
            default:
                return TransitionKt.c(transition, disposableEffectScope);
        }
    }
}
