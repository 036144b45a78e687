/*
 * Wraps a SelectionManager in a one-argument function. kind routes the call to one of eight static
 * methods, and the argument is unboxed or cast to the type that method takes.
 */
package app.textselection;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class SelectionManagerCallback implements Function1 {
    /**
     * Kinds 0, 1 and 7 take a Long, 2 and 5 take a LayoutCoordinates, 3 takes a FocusState, 4
     * takes a Boolean and 6 takes a Selection. Any value outside 0 to 6 uses the Long default
     * branch.
     */
    public final int kind;
    public final SelectionManager manager;

    public SelectionManagerCallback(SelectionManager manager, int variant) {
        this.kind = variant;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    // Because of unboxing, a null argument throws NullPointerException rather than
                    // reaching the manager.
                    long longValue = (Long) obj;
                    return SelectionManager.l(this.manager, longValue);
                }
            case 1:
                {
                    long longValue = (Long) obj;
                    return SelectionManager.n(this.manager, longValue);
                }
            case 2:
                return SelectionManager.b(this.manager, (LayoutCoordinates) obj);
            case 3:
                return SelectionManager.m(this.manager, (FocusState) obj);
            case 4:
                {
                    boolean booleanValue = (Boolean) obj;
                    return SelectionManager.c(this.manager, booleanValue);
                }
            case 5:
                return SelectionManager.k(this.manager, (LayoutCoordinates) obj);
            case 6:
                return SelectionManager.o(this.manager, (Selection) obj);
            default:
                {
                    long longValue = (Long) obj;
                    return SelectionManager.d(this.manager, longValue);
                }
        }
    }
}
