/*
 * Adapts the platform ValueAnimator duration-scale callback to an AnimationHandler listener: each
 * onChanged(scale) passes the stored listener and the new scale to a static method on the
 * listener's class.
 */
package animation;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 listener;

    public DurationScaleListener(AnimationHandler.DurationScaleChangeListener33 listener) {
        this.listener = listener;
    }

    @Override
    public final void onChanged(float scale) {
        AnimationHandler.DurationScaleChangeListener33.a(this.listener, scale);
    }
}
