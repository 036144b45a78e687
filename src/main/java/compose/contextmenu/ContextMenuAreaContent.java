/*
 * Adapts a two-argument call from the Compose runtime into a call on one of two static functions,
 * with everything else captured at construction. The constructor stores the menu state, dismiss
 * callback, modifier, content and two flag ints. Later, invoke unpacks a composer and an integer
 * from its arguments and passes them, after the captured values, to the target that kind selects.
 */
package compose.contextmenu;

import androidx.compose.foundation.contextmenu.ContextMenuArea_androidKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable callback for a context menu area; {@code kind} picks which
 * {@link ContextMenuArea_androidKt} function receives the captured arguments.
 */
public final class ContextMenuAreaContent implements Function2 {
    public final int kind;
    public final Function0 onDismiss;
    public final ContextMenuState state;
    public final Modifier modifier;
    public final Function1 content;
    /**
     * Both flag ints pass through unchanged and in this order, ahead of the composer and the
     * integer supplied at invoke time.
     */
    public final int changedFlags;
    public final int changedFlags2;

    /** @param kind 0 selects {@code ContextMenuArea_androidKt.b}, any other value {@code ContextMenuArea_androidKt.c}. */
    public ContextMenuAreaContent(ContextMenuState state, Function0 onDismiss, Modifier modifier,
                                  Function1 content, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.state = state;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The second argument is unboxed from Integer, so a null or non-Integer argument throws
        // NullPointerException or ClassCastException here, before either target is called.
        int force = (Integer) arg1;
        // Only exactly 0 takes this branch; every other value, including negatives, falls through
        // to c.
        if (kind == 0) {
            return ContextMenuArea_androidKt.b(state, onDismiss, modifier, content, changedFlags, changedFlags2,
                    composer, force);
        }
        return ContextMenuArea_androidKt.c(state, onDismiss, modifier, content, changedFlags, changedFlags2,
                composer, force);
    }
}
