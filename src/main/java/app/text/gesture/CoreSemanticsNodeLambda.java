/*
 * Wraps a text-field semantics modifier node in a no-argument function, so one node can back
 * several distinct zero-argument actions, each picked by the selector given at construction.
 * invoke passes the stored node to the static helper for that selector and returns its result
 * unchanged.
 */
package app.text.gesture;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import kotlin.jvm.functions.Function0;

public final class CoreSemanticsNodeLambda implements Function0 {
    public final int switchingField;
    public final CoreTextFieldSemanticsModifierNode node;

    /**
     * The node comes before the selector here. Selectors 0 to 6 map to named cases, and every
     * other value reaches the default helper.
     */
    public CoreSemanticsNodeLambda(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int i) {
        this.switchingField = i;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.k(this.node);
            case 1:
                return CoreTextFieldSemanticsModifierNode.c(this.node);
            case 2:
                return CoreTextFieldSemanticsModifierNode.e(this.node);
            case 3:
                return CoreTextFieldSemanticsModifierNode.f(this.node);
            case 4:
                return CoreTextFieldSemanticsModifierNode.m(this.node);
            case 5:
                return CoreTextFieldSemanticsModifierNode.l(this.node);
            case 6:
                return CoreTextFieldSemanticsModifierNode.a(this.node);
            default:
                return CoreTextFieldSemanticsModifierNode.g(this.node);
        }
    }
}
