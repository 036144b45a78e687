/*
 * Relays touch-exploration state changes from the accessibility manager to a hide-on-scroll
 * behavior. The constructor fixes the behavior, the view and the mode, and each callback passes
 * the stored view and the new state to the static a of the matching behavior class.
 */
package app.accessibility.scroll;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class ScrollBehaviorTouchListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int mode;
    public final CoordinatorLayout.Behavior behavior;
    public final View view;

    public ScrollBehaviorTouchListener(CoordinatorLayout.Behavior behavior, View view, int i) {
        this.mode = i;
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        // Mode 0 casts to HideBottomViewOnScrollBehavior and any other value casts to
        // HideViewOnScrollBehavior, so a behavior that does not match the mode throws
        // ClassCastException on the first callback, not at construction.
        switch (this.mode) {
            case 0:
                HideBottomViewOnScrollBehavior.a((HideBottomViewOnScrollBehavior) this.behavior, this.view, z);
                return;
            default:
                HideViewOnScrollBehavior.a((HideViewOnScrollBehavior) this.behavior, this.view, z);
                return;
        }
    }
}
