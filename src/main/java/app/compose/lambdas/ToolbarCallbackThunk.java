/*
 * Binds an AndroidTextContextMenuToolbarProvider into a one-argument Function1. Each call forwards
 * the stored provider plus the incoming argument to one of four static members chosen by kind.
 */
package app.compose.lambdas;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback bound to a toolbar provider; {@code kind} selects the
 * member that receives the provider and the argument.
 */
public final class ToolbarCallbackThunk implements Function1 {
    public final AndroidTextContextMenuToolbarProvider provider;
    public final int kind;

    public ToolbarCallbackThunk(AndroidTextContextMenuToolbarProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public Object invoke(Object arg) {
        // Only kind 0 and the default branch cast the argument, to Function0 and
        // DisposableEffectScope respectively. Kinds 1 and 2 pass it through as Object, so a
        // wrongly typed argument there is not caught in this class.
        switch (kind) {
        case 0:
            return AndroidTextContextMenuToolbarProvider.g(provider, (Function0) arg);
        case 1:
            return AndroidTextContextMenuToolbarProvider.h(provider, arg);
        case 2:
            return AndroidTextContextMenuToolbarProvider.i(provider, arg);
        default:
            return AndroidTextContextMenuToolbarProvider_androidKt.a(provider, (DisposableEffectScope) arg);
        }
    }
}
