package app.common.lambda;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Both kinds share one selection state and changed value. They differ only in which static
 * composable is invoked.
 */
public final class TextFieldSelectionContent implements Function2 {
    public final int changed;
    public final int kind;
    public final TextFieldSelectionState selectionState;

    public TextFieldSelectionContent(TextFieldSelectionState selectionState, int changed, int kind) {
        this.kind = kind;
        this.selectionState = selectionState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Both arguments are unpacked before the switch, so a wrong type or null flags throws
        // whichever kind is set.
        int kind = this.kind;
        Composer composer = (Composer) first;
        int flags = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return BasicTextFieldKt.i(this.selectionState, this.changed, composer, flags);
            default:
                return BasicTextFieldKt.j(this.selectionState, this.changed, composer, flags);
        }
    }
}
