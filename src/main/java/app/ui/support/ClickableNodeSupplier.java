/*
 * Wraps a clickable node in a no-argument function that returns the result of one of two static
 * node helpers, chosen by the selector given at construction.
 */
package app.ui.support;

import androidx.compose.foundation.AbstractClickableNode;

import kotlin.jvm.functions.Function0;

public final class ClickableNodeSupplier implements Function0 {
    public final int selector;
    public final AbstractClickableNode node;
    public ClickableNodeSupplier(AbstractClickableNode node, int i) {
        this.selector = i;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        // Selector 0 picks the first helper; every other value picks the second.
        switch (selector) {
            case 0:
                return AbstractClickableNode.a(node);
            default:
                return AbstractClickableNode.b(node);
        }
    }
}
