/*
 * Captures a CoroutineScope and a one-argument callback as a no-argument function. invoke() passes
 * both, scope first, to a static call in TextFieldSelectionState_androidKt when kind is 0, and in
 * TextFieldSelectionManager_androidKt for every other kind.
 */
package app.text.selection;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SelectionScopeLambda implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final CoroutineScope scope;
    public final Function1 callback;

    public SelectionScopeLambda(CoroutineScope scope, Function1 callback, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TextFieldSelectionState_androidKt.c(this.scope, this.callback);
            default:
                // Neither field is checked, so a null scope or callback is passed on as is.
                return TextFieldSelectionManager_androidKt.a(this.scope, this.callback);
        }
    }
}
