/*
 * Defers a call that needs an object and an index until the no-argument function is invoked.
 * Selector 0 passes a text-field decorator modifier node and the index to its helper; any other
 * selector passes a SelectableInfo and the index to a selection helper.
 */
package app.text.gesture;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.foundation.text.selection.SelectableInfo;
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt;

import kotlin.jvm.functions.Function0;

public final class TextFieldSelectionCallback implements Function0 {
    public final int index;
    /**
     * Typed as Object so either kind of target fits; the cast happens only at invocation.
     */
    public final Object node;
    public final int switchingField;

    public TextFieldSelectionCallback(Object node, int index, int switchingField) {
        this.switchingField = switchingField;
        this.node = node;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                return TextFieldDecoratorModifierNode.d((TextFieldDecoratorModifierNode) this.node, this.index);
            default:
                return SelectionAdjustmentKt.a((SelectableInfo) this.node, this.index);
        }
    }
}
