/*
 * Adapts EasingKt.a to the Easing interface, so transform returns whatever that helper maps the
 * given fraction to.
 */
package app.animation;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public final class EasingAdapter implements Easing {
    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        return EasingKt.a(f);
    }
}
