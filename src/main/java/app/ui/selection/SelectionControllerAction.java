/*
 * Wraps a selection controller as a parameterless function that passes it to one of three static
 * helpers, picked by kind.
 */
package app.ui.selection;

import androidx.compose.foundation.text.modifiers.SelectionController;

import kotlin.jvm.functions.Function0;

public final class SelectionControllerAction implements Function0 {
    public final int kind;
    public final SelectionController controller;

    public SelectionControllerAction(SelectionController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return SelectionController.b(controller);
            case 1:
                return SelectionController.a(controller);
            // Any kind other than 0 or 1 reaches this helper.
            default:
                return SelectionController.c(controller);
        }
    }
}
