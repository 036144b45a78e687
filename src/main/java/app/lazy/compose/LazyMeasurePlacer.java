/*
 * Captures a MutableState, two lists and a flag, then on each invoke passes them, with the given
 * Placeable.PlacementScope, to LazyListMeasureKt.d for mode 0 or to LazyGridMeasureKt.c for any
 * other mode, returning that result.
 */
package app.lazy.compose;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyMeasurePlacer implements Function1 {
    public final int mode;
    /**
     * Held by reference and handed to the measure helper on every invoke, so writes made to this
     * state object between calls are visible to the next placement.
     */
    public final MutableState state;
    public final List items;
    public final List extraItems;
    public final boolean flag;

    public LazyMeasurePlacer(MutableState mutableState, List list, List list2, boolean z, int i) {
        this.mode = i;
        this.state = mutableState;
        this.items = list;
        this.extraItems = list2;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return LazyListMeasureKt.d(this.state, this.items, this.extraItems, this.flag, (Placeable.PlacementScope) obj);
            default:
                return LazyGridMeasureKt.c(this.state, this.items, this.extraItems, this.flag, (Placeable.PlacementScope) obj);
        }
    }
}
