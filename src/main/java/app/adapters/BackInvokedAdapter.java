/*
 * Bridges the platform OnBackInvokedCallback to one of two targets chosen by kind. Kind 0 hands a
 * Function0 to a static helper, and any other kind calls handleBackInvoked on a
 * MaterialBackHandler.
 */
package app.adapters;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

/**
 * Platform back callback that forwards to one of two handlers, chosen by {@code kind}.
 */
public final class BackInvokedAdapter implements OnBackInvokedCallback {
    /**
     * Typed as Object so one class serves both branches. Its runtime type must match kind, or the
     * cast in onBackInvoked throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public BackInvokedAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 0: OnBackPressedDispatcher.Api33Impl.a((Function0) target); break;
            default: ((MaterialBackHandler) target).handleBackInvoked(); break;
        }
    }
}
