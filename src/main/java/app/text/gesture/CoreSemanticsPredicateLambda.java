/*
 * Turns a text-field semantics modifier node into a one-argument function whose result is a
 * boolean, with the construction-time selector deciding which static helper checks the argument
 * against the node. Selector 1 expects a List, while 0 and any other value expect an
 * AnnotatedString; a mismatched argument fails with ClassCastException.
 */
package app.text.gesture;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CoreSemanticsPredicateLambda implements Function1 {
    public final int switchingField;
    public final CoreTextFieldSemanticsModifierNode node;

    public CoreSemanticsPredicateLambda(CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode, int i) {
        this.switchingField = i;
        this.node = coreTextFieldSemanticsModifierNode;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean b;
        switch (this.switchingField) {
            case 0:
                b = CoreTextFieldSemanticsModifierNode.h(this.node, (AnnotatedString) obj);
                break;
            case 1:
                b = CoreTextFieldSemanticsModifierNode.j(this.node, (List) obj);
                break;
            default:
                b = CoreTextFieldSemanticsModifierNode.b(this.node, (AnnotatedString) obj);
                break;
        }
        // The primitive result is autoboxed to Boolean because Function1 must return an Object.
        return b;
    }
}
