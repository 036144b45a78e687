/*
 * Binds one TextFieldSelectionState to a no-argument Kotlin function. The constructor's kind picks
 * which of nine static calls invoke() makes, spread over TextFieldSelectionState,
 * TextFieldSelectionState_androidKt and BasicTextFieldKt. The state is the only argument passed,
 * and the call's result is returned directly.
 */
package app.text.selection;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionActionLambda implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final TextFieldSelectionState selectionState;

    public SelectionActionLambda(TextFieldSelectionState selectionState, int kind) {
        this.kind = kind;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 go to TextFieldSelectionState, 3 to 5 to TextFieldSelectionState_androidKt,
        // and 6 and 7 to BasicTextFieldKt; 8, negative values and anything above 8 fall through to
        // the default branch.
        switch (this.kind) {
            case 0:
                return TextFieldSelectionState.d(this.selectionState);
            case 1:
                return TextFieldSelectionState.n(this.selectionState);
            case 2:
                return TextFieldSelectionState.c(this.selectionState);
            case 3:
                return TextFieldSelectionState_androidKt.d(this.selectionState);
            case 4:
                return TextFieldSelectionState_androidKt.a(this.selectionState);
            case 5:
                return TextFieldSelectionState_androidKt.g(this.selectionState);
            case 6:
                return BasicTextFieldKt.d(this.selectionState);
            case 7:
                return BasicTextFieldKt.g(this.selectionState);
            default:
                return BasicTextFieldKt.a(this.selectionState);
        }
    }
}
