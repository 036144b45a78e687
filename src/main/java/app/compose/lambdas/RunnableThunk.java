/*
 * Bridges a Kotlin Function0 action into a java.lang.Runnable by handing the action to one of
 * three static members picked by kind. The run method returns void, so any value those members
 * produce is discarded.
 */
package app.compose.lambdas;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.viewinterop.AndroidViewHolder;

import kotlin.jvm.functions.Function0;

/**
 * {@link Runnable} wrapping a no-arg action; {@code kind} selects the static
 * member that runs it.
 */
public final class RunnableThunk implements Runnable {
    public final int kind;
    public final Function0 action;

    public RunnableThunk(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void run() {
        // Kinds other than 0 and 1 all go to Actual_androidKt.a.
        switch (kind) {
        case 0:
            AndroidTextContextMenuToolbarProvider.d(action);
            return;
        case 1:
            AndroidViewHolder.a(action);
            return;
        default:
            Actual_androidKt.a(action);
        }
    }
}
