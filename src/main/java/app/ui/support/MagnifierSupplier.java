/*
 * Wraps a magnifier node in a no-argument function that returns the result of one of three static
 * node helpers, selected by the value given at construction.
 */
package app.ui.support;

import androidx.compose.foundation.MagnifierNode;

import kotlin.jvm.functions.Function0;

public final class MagnifierSupplier implements Function0 {
    public final int selector;
    public final MagnifierNode node;
    public MagnifierSupplier(MagnifierNode node, int i) {
        this.selector = i;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 are matched exactly; every other selector runs the third helper.
        switch (selector) {
            case 0:
                return MagnifierNode.a(node);
            case 1:
                return MagnifierNode.b(node);
            default:
                return MagnifierNode.c(node);
        }
    }
}
