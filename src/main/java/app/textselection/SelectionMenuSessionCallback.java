/*
 * Wraps two no-argument callbacks in a one-argument function that takes a TextContextMenuSession.
 * It forwards both callbacks and the session to the selection-manager routine for kind 0, or to
 * the text-field routine otherwise.
 */
package app.textselection;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionMenuSessionCallback implements Function1 {
    public final int kind;
    public final Function0 first;
    public final Function0 second;

    public SelectionMenuSessionCallback(Function0 first, Function0 second, int variant) {
        this.kind = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The callbacks keep their order, with first before second, in both targets.
                return SelectionManager_androidKt.a(this.first, this.second, (TextContextMenuSession) obj);
            default:
                return TextFieldSelectionManager_androidKt.j(this.first, this.second, (TextContextMenuSession) obj);
        }
    }
}
