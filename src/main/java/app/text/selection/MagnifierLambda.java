/*
 * Wraps a TextFieldMagnifierNodeImpl28 as a one-argument Kotlin function whose behaviour is fixed
 * by kind: kind 0 treats the argument as a Density, any other kind as a DpSize, and each passes it
 * with the node to a static method of the node's class.
 */
package app.text.selection;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function1;

public final class MagnifierLambda implements Function1 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final TextFieldMagnifierNodeImpl28 node;

    public MagnifierLambda(TextFieldMagnifierNodeImpl28 node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return TextFieldMagnifierNodeImpl28.b(this.node, (Density) value);
            default:
                // Every kind other than 0 lands here, so an argument that is not a DpSize throws
                // ClassCastException.
                return TextFieldMagnifierNodeImpl28.a(this.node, (DpSize) value);
        }
    }
}
