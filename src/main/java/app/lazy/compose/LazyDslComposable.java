/*
 * Holds every argument of a lazy list call so the call can be replayed later with a Composer and
 * an int supplied by the caller. Mode 0 replays through LazyDslKt.d with a vertical arrangement
 * and horizontal alignment. Any other mode replays through LazyDslKt.f with a horizontal
 * arrangement and vertical alignment. All fields are final, so every replay uses the same captured
 * values.
 */
package app.lazy.compose;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyDslComposable implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final LazyListState state;
    public final PaddingValues contentPadding;
    public final boolean reverseLayout;
    // Arrangement.Vertical/Alignment.Horizontal for mode 0, Arrangement.Horizontal/Alignment.Vertical otherwise
    public final Object arrangement;
    /**
     * Untyped like arrangement; it must be the Alignment counterpart for the mode, or the cast in
     * invoke throws ClassCastException.
     */
    public final Object alignment;
    public final FlingBehavior flingBehavior;
    public final boolean userScrollEnabled;
    public final OverscrollEffect overscrollEffect;
    public final Function1 content;
    /**
     * changed and defaults reach LazyDslKt exactly as captured and in that order, ahead of the
     * Composer, while the last int comes fresh from each invoke call.
     */
    public final int changed;
    public final int defaults;

    public LazyDslComposable(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean z, Object arrangement, Object alignment, FlingBehavior flingBehavior, boolean z2, OverscrollEffect overscrollEffect, Function1 function1, int i, int i2, int i3) {
        // The last int selects the mode, and the two before it become changed and defaults, in
        // that order.
        this.mode = i3;
        this.modifier = modifier;
        this.state = lazyListState;
        this.contentPadding = paddingValues;
        this.reverseLayout = z;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.flingBehavior = flingBehavior;
        this.userScrollEnabled = z2;
        this.overscrollEffect = overscrollEffect;
        this.content = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts run on each call, not in the constructor, so a wrong arrangement or alignment
        // type for the mode only fails when invoked.
        switch (this.mode) {
            case 0:
                Arrangement.Vertical vertical = (Arrangement.Vertical) this.arrangement;
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.alignment;
                // obj2 must be a non-null Integer because it is unboxed to int, so null throws
                // NullPointerException; obj must be the Composer.
                int i = (Integer) obj2;
                return LazyDslKt.d(this.modifier, this.state, this.contentPadding, this.reverseLayout, vertical, horizontal, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.changed, this.defaults, (Composer) obj, i);
            default:
                Arrangement.Horizontal horizontal2 = (Arrangement.Horizontal) this.arrangement;
                Alignment.Vertical vertical2 = (Alignment.Vertical) this.alignment;
                int i2 = (Integer) obj2;
                return LazyDslKt.f(this.modifier, this.state, this.contentPadding, this.reverseLayout, horizontal2, vertical2, this.flingBehavior, this.userScrollEnabled, this.overscrollEffect, this.content, this.changed, this.defaults, (Composer) obj, i2);
        }
    }
}
