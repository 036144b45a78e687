/*
 * Implements SelectionAdjustment by forwarding the layout to one of five Companion routines picked
 * by kind. An instance holds no other state.
 */
package app.textselection;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class SelectionAdjustmentImpl implements SelectionAdjustment {
    public final int kind;

    public SelectionAdjustmentImpl(int variant) {
        this.kind = variant;
    }

    @Override
    public final Selection adjust(SelectionLayout selectionLayout) {
        // Kinds 0 to 3 map to d, e, a and b in that order; any other value uses c.
        switch (this.kind) {
            case 0:
                return SelectionAdjustment.Companion.d(selectionLayout);
            case 1:
                return SelectionAdjustment.Companion.e(selectionLayout);
            case 2:
                return SelectionAdjustment.Companion.a(selectionLayout);
            case 3:
                return SelectionAdjustment.Companion.b(selectionLayout);
            default:
                return SelectionAdjustment.Companion.c(selectionLayout);
        }
    }
}
