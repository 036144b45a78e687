/*
 * Captures a target object and an int so that a static call can run later as a Runnable. The
 * selector decides which class's method receives them.
 */
package app.dispatch;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredCall implements Runnable {

    public final int argument;
    public final Object target;
    // Chooses which deferred call run() makes
    public final int selector;

    public DeferredCall(Object target, int argument, int selector) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Selector 0 casts target to SideSheetBehavior, and any other value casts it to
     * ResourcesCompat.FontCallback. A mismatch fails with ClassCastException when run() executes.
     */
    @Override
    public final void run() {
        switch (selector) {
            case 0:
                SideSheetBehavior.b((SideSheetBehavior) target, argument);
                return;
            default:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) target, argument);
                return;
        }
    }
}
