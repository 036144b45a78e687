/*
 * Turns a SelectionManager into a no-argument function whose kind picks one of eight static
 * routines, each given only the manager.
 */
package app.textselection;

import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionManagerSupplier implements Function0 {
    public final int kind;
    public final SelectionManager manager;

    public SelectionManagerSupplier(SelectionManager manager, int variant) {
        this.kind = variant;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 call SelectionManager itself, and 3 onward call SelectionManager_androidKt.
        // Any value above 6 or below 0 reaches f.
        switch (this.kind) {
            case 0:
                return SelectionManager.f(this.manager);
            case 1:
                return SelectionManager.h(this.manager);
            case 2:
                return SelectionManager.a(this.manager);
            case 3:
                return SelectionManager_androidKt.g(this.manager);
            case 4:
                return SelectionManager_androidKt.e(this.manager);
            case 5:
                return SelectionManager_androidKt.h(this.manager);
            case 6:
                return SelectionManager_androidKt.c(this.manager);
            default:
                return SelectionManager_androidKt.f(this.manager);
        }
    }
}
