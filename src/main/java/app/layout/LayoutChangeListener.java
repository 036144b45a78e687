/*
 * Forwards a view's layout-change callback, with all eight new and old bounds, to a static handler
 * together with the stored target: a CarouselLayoutManager for kind 0 or a NavigationBarItemView
 * for any other kind.
 */
package app.layout;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationBarItemView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    // Selects which of the bundled layout listeners this instance runs.
    public final int kind;
    /**
     * The target must match kind, or the cast in onLayoutChange throws ClassCastException.
     */
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                CarouselLayoutManager.b((CarouselLayoutManager) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                NavigationBarItemView.a((NavigationBarItemView) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }
}
