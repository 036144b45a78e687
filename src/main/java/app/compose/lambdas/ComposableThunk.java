/*
 * Adapts a Function2 callback, called with a Compose Composer and a boxed int, into a call on one
 * of three static members. It passes along the modifier, content lambda and two ints captured at
 * construction. The final kind field picks the target on every call, so one class can serve
 * several call sites.
 */
package app.compose.lambdas;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.selection.SimpleLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Composable callback taking a composer and an int; it forwards the captured
 * modifier, content and two ints to the member selected by {@code kind}.
 */
public final class ComposableThunk implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function2 content;
    public final int intArg1;
    public final int intArg2;

    public ComposableThunk(Modifier modifier, Function2 content, int intArg1, int intArg2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The second argument must be a non-null Integer. Unboxing null throws
        // NullPointerException, and any other type throws ClassCastException before dispatch.
        int changed = ((Integer) changedArg).intValue();
        // Only 0 and 1 are matched explicitly, so any other kind value, negative or above 1,
        // routes to SimpleLayoutKt.a.
        switch (kind) {
        case 0:
            return AndroidTextContextMenuToolbarProvider_androidKt.d(
                    modifier, content, intArg1, intArg2, composer, changed);
        case 1:
            return PlatformDefaultTextContextMenuProviders_androidKt.c(
                    modifier, content, intArg1, intArg2, composer, changed);
        default:
            return SimpleLayoutKt.a(modifier, content, intArg1, intArg2, composer, changed);
        }
    }
}
