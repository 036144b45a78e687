/*
 * Wraps one AnimationState as a no-argument Kotlin function. A fixed selector routes each call to
 * one of two SuspendAnimationKt helpers with that state.
 */
package app.animation;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;

import kotlin.jvm.functions.Function0;

public final class AnimationStateAction implements Function0 {
    public final AnimationState animationState;
    public final int kind;

    public AnimationStateAction(int kind, AnimationState animationState) {
        this.kind = kind;
        this.animationState = animationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 picks SuspendAnimationKt.d. Every other value, including negatives, falls to
        // the default branch.
        switch (this.kind) {
            case 0:
                return SuspendAnimationKt.d(this.animationState);
            default:
                return SuspendAnimationKt.i(this.animationState);
        }
    }
}
