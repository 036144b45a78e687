/*
 * Turns a TextFieldSelectionManager into a no-argument function whose kind picks one of eight
 * static TextFieldSelectionManager_androidKt routines, each given only the manager.
 */
package app.textselection;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

public final class TextFieldManagerSupplier implements Function0 {
    public final int kind;
    public final TextFieldSelectionManager manager;

    public TextFieldManagerSupplier(TextFieldSelectionManager manager, int variant) {
        this.kind = variant;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 to 6 map to e, d, g, i, k, m and c in that order. Every other value,
            // negatives included, calls b.
            case 0:
                return TextFieldSelectionManager_androidKt.e(this.manager);
            case 1:
                return TextFieldSelectionManager_androidKt.d(this.manager);
            case 2:
                return TextFieldSelectionManager_androidKt.g(this.manager);
            case 3:
                return TextFieldSelectionManager_androidKt.i(this.manager);
            case 4:
                return TextFieldSelectionManager_androidKt.k(this.manager);
            case 5:
                return TextFieldSelectionManager_androidKt.m(this.manager);
            case 6:
                return TextFieldSelectionManager_androidKt.c(this.manager);
            default:
                return TextFieldSelectionManager_androidKt.b(this.manager);
        }
    }
}
