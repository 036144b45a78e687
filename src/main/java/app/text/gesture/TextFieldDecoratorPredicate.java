/*
 * Pairs a boolean flag with a text-field decorator modifier node to build a one-argument function
 * over AnnotatedString. The selector chooses among three static helpers, and each of them gets
 * flag, node and text in that order.
 */
package app.text.gesture;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorPredicate implements Function1 {
    /**
     * Captured once; every invocation reuses this value, so a different flag needs a new instance.
     */
    public final boolean flag;
    public final TextFieldDecoratorModifierNode node;
    public final int switchingField;

    public TextFieldDecoratorPredicate(boolean flag, TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.switchingField = i;
        this.flag = flag;
        this.node = textFieldDecoratorModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                return TextFieldDecoratorModifierNode.i(this.flag, this.node, (AnnotatedString) obj);
            case 1:
                return TextFieldDecoratorModifierNode.f(this.flag, this.node, (AnnotatedString) obj);
            default:
                return TextFieldDecoratorModifierNode.b(this.flag, this.node, (AnnotatedString) obj);
        }
    }
}
