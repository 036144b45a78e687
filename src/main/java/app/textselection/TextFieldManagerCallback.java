/*
 * Wraps a TextFieldSelectionManager in a one-argument function. Kind 0 passes LayoutCoordinates to
 * TextFieldSelectionManager.b, and any other kind passes a DisposableEffectScope to
 * CoreTextFieldKt.l.
 */
package app.textselection;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class TextFieldManagerCallback implements Function1 {
    public final int kind;
    public final TextFieldSelectionManager manager;

    public TextFieldManagerCallback(TextFieldSelectionManager manager, int variant) {
        this.kind = variant;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument type must match kind; a mismatch throws ClassCastException.
                return TextFieldSelectionManager.b(this.manager, (LayoutCoordinates) obj);
            default:
                return CoreTextFieldKt.l(this.manager, (DisposableEffectScope) obj);
        }
    }
}
