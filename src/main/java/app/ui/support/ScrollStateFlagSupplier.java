/*
 * Wraps a scroll state in a no-argument function that returns a boolean from one of two static
 * helpers, boxed as a Boolean.
 */
package app.ui.support;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

public final class ScrollStateFlagSupplier implements Function0 {
    public final int selector;
    public final ScrollState state;
    public ScrollStateFlagSupplier(ScrollState state, int i) {
        this.selector = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean flag;
        // Only 0 picks the first call; every other value, including negatives, picks the second.
        // The result is autoboxed when it is returned.
        switch (selector) {
            case 0:
                flag = ScrollState.e(state);
                break;
            default:
                flag = ScrollState.d(state);
                break;
        }
        return flag;
    }
}
