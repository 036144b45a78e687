/*
 * Defers placing a measured Placeable until the layout system supplies a placement scope. The
 * constructor captures the placeable, refresh state, enabled flag, two pixel floats and shape.
 * When invoked, it appends the scope it receives and hands all seven values to
 * PullToRefreshDefaults.d, returning that call's result.
 */
package compose.functions;

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

/**
 * Placement callback that places the captured {@link Placeable} through
 * {@link PullToRefreshDefaults} using the captured state, flags and shape.
 */
public final class PullToRefreshPlacement implements Function1 {
    public final boolean enabled;
    public final Placeable placeable;
    public final PullToRefreshState state;
    public final float thresholdPx;
    public final float offsetPx;
    public final Shape shape;

    public PullToRefreshPlacement(Placeable placeable, PullToRefreshState state, boolean enabled, float thresholdPx,
            float offsetPx, Shape shape) {
        this.placeable = placeable;
        this.state = state;
        this.enabled = enabled;
        this.thresholdPx = thresholdPx;
        this.offsetPx = offsetPx;
        this.shape = shape;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument must be a Placeable.PlacementScope; anything else fails the cast before d
        // runs.
        return PullToRefreshDefaults.d(placeable, state, enabled, thresholdPx, offsetPx, shape,
                (Placeable.PlacementScope) arg);
    }
}
