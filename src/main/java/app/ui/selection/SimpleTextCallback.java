/*
 * Wraps a plain-string text node as a single-argument function, with the same shape as the
 * annotated-text callback. The argument is read as a List for kind 0, an AnnotatedString for kind
 * 1 and a Boolean otherwise, and the boolean result is boxed on return.
 */
package app.ui.selection;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SimpleTextCallback implements Function1 {
    public final int kind;
    public final TextStringSimpleNode node;

    public SimpleTextCallback(TextStringSimpleNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object argument) {
        // Assigned in every branch before the single return, so each kind yields exactly one
        // boolean.
        boolean result;
        switch (kind) {
            case 0:
                result = TextStringSimpleNode.e(node, (List) argument);
                break;
            case 1:
                result = TextStringSimpleNode.d(node, (AnnotatedString) argument);
                break;
            default:
                {
                    boolean booleanValue = (Boolean) argument;
                    result = TextStringSimpleNode.c(node, booleanValue);
                    break;
                }
        }
        return result;
    }
}
