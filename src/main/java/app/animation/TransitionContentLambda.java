/*
 * Captures the arguments of a composable call so it can be replayed later as a Function2 taking a
 * Composer and a changed-flags integer. Each constructor fixes its own selector. The first stores
 * a Transition with its animation state, two values and a spec; the second stores a
 * ComposableLambdaImpl with four untyped values. invoke passes the stored fields plus the two call
 * arguments to the matching static helper.
 */
package app.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public final class TransitionContentLambda implements Function2 {
    /**
     * Flags captured at construction. They are passed to the helper alongside the fresh flags
     * given to invoke.
     */
    public final int changed;
    public final Object from;
    public final int kind;
    /**
     * Holds a Transition for selector 0 and a ComposableLambdaImpl for selector 1; invoke casts it
     * back to match.
     */
    public final Object receiver;
    public final Object spec;
    public final Object state;
    public final Object to;

    public TransitionContentLambda(Transition transition, Transition.TransitionAnimationState transitionAnimationState, Object from, Object to, FiniteAnimationSpec finiteAnimationSpec, int changed) {
        this.kind = 0;
        this.receiver = transition;
        this.state = transitionAnimationState;
        this.from = from;
        this.to = to;
        this.spec = finiteAnimationSpec;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if the flags argument is null.
        int intValue = (Integer) changedArg;
        switch (kind) {
            case 0:
                return TransitionKt.i((Transition) this.receiver, (Transition.TransitionAnimationState) this.state, this.from, this.to, (FiniteAnimationSpec) this.spec, this.changed, composer, intValue);
            // The four values go out in the same order the second constructor received them, so
            // the field names say nothing about what they hold on this path.
            default:
                return ComposableLambdaImpl.n((ComposableLambdaImpl) this.receiver, this.from, this.to, this.state, this.spec, this.changed, composer, intValue);
        }
    }

    public TransitionContentLambda(ComposableLambdaImpl composableLambdaImpl, Object from, Object to, Object state, Object spec, int changed) {
        this.kind = 1;
        this.receiver = composableLambdaImpl;
        this.from = from;
        this.to = to;
        this.state = state;
        this.spec = spec;
        this.changed = changed;
    }
}
