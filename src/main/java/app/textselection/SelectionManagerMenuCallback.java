/*
 * Wraps a SelectionManager in a two-argument function. Kind 0 passes a Boolean and a Long to
 * SelectionManager.g, and every other kind builds context-menu content through
 * SelectionManager_androidKt.b.
 */
package app.textselection;

import android.content.Context;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function2;

public final class SelectionManagerMenuCallback implements Function2 {
    public final int kind;
    public final SelectionManager manager;

    public SelectionManagerMenuCallback(SelectionManager manager, int variant) {
        this.kind = variant;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    boolean booleanValue = (Boolean) obj;
                    long longValue = (Long) obj2;
                    return SelectionManager.g(this.manager, booleanValue, longValue);
                }
            default:
                {
                    // invoke receives the scope before the context, but b takes the manager, then
                    // the context, then the scope, so the order is swapped here.
                    TextContextMenuBuilderScope scope = (TextContextMenuBuilderScope) obj;
                    Context context = (Context) obj2;
                    return SelectionManager_androidKt.b(this.manager, context, scope);
                }
        }
    }
}
