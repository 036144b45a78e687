/*
 * Binds the captured state for three composable selection routines into one two-argument function,
 * called with a Composer and a boxed Integer. Each constructor fixes kind and decides what first
 * and second hold. invoke casts them back to those types and forwards them with flag, position and
 * the call arguments.
 */
package app.textselection;

import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionComposableLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, so the default branch of invoke serves kind 2
     * alone.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Forwarded unchanged as the int argument that follows flag in each target call.
     */
    public final int position;

    public SelectionComposableLambda(Modifier modifier, Function0 action, boolean flag, int position) {
        this.kind = 0;
        this.first = modifier;
        this.second = action;
        this.flag = flag;
        this.position = position;
    }

    /**
     * Kind 1 takes flag first; first holds the direction and second holds the manager.
     */
    public SelectionComposableLambda(boolean flag, ResolvedTextDirection direction, TextFieldSelectionManager manager, int position) {
        this.kind = 1;
        this.flag = flag;
        this.first = direction;
        this.second = manager;
        this.position = position;
    }

    /**
     * Kind 2 keeps the selection state in first and the composable callback in second.
     */
    public SelectionComposableLambda(TextFieldSelectionState first, boolean flag, Function2 second, int position) {
        this.kind = 2;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    // Unboxing obj2 throws NullPointerException if it is null, and the cast throws
                    // if it is not an Integer.
                    int intValue = (Integer) obj2;
                    return AndroidSelectionHandles_androidKt.a((Modifier) this.first, (Function0) this.second, this.flag, this.position, (Composer) obj, intValue);
                }
            case 1:
                {
                    int intValue = (Integer) obj2;
                    return TextFieldSelectionManagerKt.a(this.flag, (ResolvedTextDirection) this.first, (TextFieldSelectionManager) this.second, this.position, (Composer) obj, intValue);
                }
            default:
                {
                    int intValue = (Integer) obj2;
                    return ContextMenu_androidKt.c((TextFieldSelectionState) this.first, this.flag, (Function2) this.second, this.position, (Composer) obj, intValue);
                }
        }
    }

}
