/*
 * Gives a text-field decorator modifier node twelve distinct zero-argument callbacks through one
 * class. The selector set at construction picks which static helper runs, and each call returns
 * that helper's result. The node is captured by reference at construction, so the callback always
 * acts on that same node object rather than looking one up per call.
 */
package app.text.gesture;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorNodeCallback implements Function0 {
    public final int switchingField;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorNodeCallback(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.switchingField = i;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 10 each map to a dedicated helper, while 11, any larger value and any
        // negative value share the default one.
        switch (this.switchingField) {
            case 0:
                return TextFieldDecoratorModifierNode.t(this.node);
            case 1:
                return TextFieldDecoratorModifierNode.z(this.node);
            case 2:
                return TextFieldDecoratorModifierNode.m(this.node);
            case 3:
                return TextFieldDecoratorModifierNode.a(this.node);
            case 4:
                return TextFieldDecoratorModifierNode.p(this.node);
            case 5:
                return TextFieldDecoratorModifierNode.w(this.node);
            case 6:
                return TextFieldDecoratorModifierNode.e(this.node);
            case 7:
                return TextFieldDecoratorModifierNode.c(this.node);
            case 8:
                return TextFieldDecoratorModifierNode.x(this.node);
            case 9:
                return TextFieldDecoratorModifierNode.l(this.node);
            case 10:
                return TextFieldDecoratorModifierNode.n(this.node);
            default:
                return TextFieldDecoratorModifierNode.g(this.node);
        }
    }
}
