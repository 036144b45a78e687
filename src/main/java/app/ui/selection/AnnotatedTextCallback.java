/*
 * Wraps an annotated-string text node as a single-argument function returning a boolean, which is
 * boxed on return. The argument is read as a List for kind 0, an AnnotatedString for kind 1 and a
 * Boolean otherwise.
 */
package app.ui.selection;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AnnotatedTextCallback implements Function1 {
    public final int kind;
    public final TextAnnotatedStringNode node;

    public AnnotatedTextCallback(TextAnnotatedStringNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object argument) {
        boolean result;
        switch (kind) {
            case 0:
                result = TextAnnotatedStringNode.a(node, (List) argument);
                break;
            case 1:
                result = TextAnnotatedStringNode.e(node, (AnnotatedString) argument);
                break;
            default:
                {
                    // A null argument here throws NullPointerException on unboxing.
                    boolean booleanValue = (Boolean) argument;
                    result = TextAnnotatedStringNode.c(node, booleanValue);
                    break;
                }
        }
        return result;
    }
}
