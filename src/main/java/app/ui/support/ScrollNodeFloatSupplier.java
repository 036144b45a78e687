/*
 * Wraps a scroll node in a no-argument function that reads a float from one of two static helpers
 * and returns it boxed as a Float.
 */
package app.ui.support;

import androidx.compose.foundation.ScrollNode;

import kotlin.jvm.functions.Function0;

public final class ScrollNodeFloatSupplier implements Function0 {
    public final int selector;
    public final ScrollNode node;
    public ScrollNodeFloatSupplier(ScrollNode node, int i) {
        this.selector = i;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        float value;
        // Selector 0 reads the first helper; any other value reads the second. The primitive float
        // is autoboxed when it is returned.
        switch (selector) {
            case 0:
                value = ScrollNode.a(node);
                break;
            default:
                value = ScrollNode.c(node);
                break;
        }
        return value;
    }
}
