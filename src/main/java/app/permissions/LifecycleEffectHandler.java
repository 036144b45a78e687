/*
 * Builds a one-argument function for a disposable effect that ties a lifecycle to an event
 * observer. The effect scope arrives as the argument when the function runs. The selector chosen
 * at construction decides which of two permission helpers receives the lifecycle, the observer and
 * that scope.
 */
package app.permissions;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.accompanist.permissions.PermissionsUtilKt;

import kotlin.jvm.functions.Function1;

public final class LifecycleEffectHandler implements Function1 {
    public final int selector;
    public final Lifecycle lifecycle;
    public final LifecycleEventObserver observer;
    public LifecycleEffectHandler(Lifecycle lifecycle, LifecycleEventObserver observer, int i) {
        this.selector = i;
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects the first helper; every other selector value takes the default branch. In
        // both branches the argument must be a DisposableEffectScope, or the cast throws
        // ClassCastException.
        switch (selector) {
            case 0:
                {
                    LifecycleEventObserver observer = this.observer;
                    DisposableEffectScope scope = (DisposableEffectScope) obj;
                    return PermissionsUtilKt.b(lifecycle, observer, scope);
                }
            default:
                {
                    LifecycleEventObserver observer = this.observer;
                    DisposableEffectScope scope = (DisposableEffectScope) obj;
                    return PermissionsUtilKt.f(lifecycle, observer, scope);
                }
        }
    }
}
