/*
 * Defers a call until invoke: the provider pair captured at construction is read at that moment.
 * It is then handed to one of three static members of AndroidTextContextMenuToolbarProvider, with
 * kind fixed for the object's lifetime.
 */
package app.compose.lambdas;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;

import kotlin.jvm.functions.Function0;

/** No-arg callback that passes the toolbar provider and data provider to the member selected by {@code kind}. */
public final class ToolbarInvokeThunk implements Function0 {
    public final AndroidTextContextMenuToolbarProvider provider;
    public final TextContextMenuDataProvider dataProvider;
    public final int kind;

    public ToolbarInvokeThunk(AndroidTextContextMenuToolbarProvider provider, TextContextMenuDataProvider dataProvider, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object invoke() {
        // Both fields are passed with no cast or null check. Kinds 0 and 1 are explicit, and every
        // other value, including negatives, uses member e.
        switch (kind) {
        case 0:
            return AndroidTextContextMenuToolbarProvider.b(provider, dataProvider);
        case 1:
            return AndroidTextContextMenuToolbarProvider.c(provider, dataProvider);
        default:
            return AndroidTextContextMenuToolbarProvider.e(provider, dataProvider);
        }
    }
}
