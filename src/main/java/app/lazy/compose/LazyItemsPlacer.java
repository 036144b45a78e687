/*
 * Captures two lists and a flag so that a placement step can run later inside a
 * Placeable.PlacementScope. Mode 0 forwards them to LazyListMeasureKt.b and any other mode to
 * LazyGridMeasureKt.a, with the scope given to invoke as the last argument.
 */
package app.lazy.compose;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyItemsPlacer implements Function1 {
    public final int mode;
    public final List items;
    public final List extraItems;
    public final boolean flag;

    public LazyItemsPlacer(List list, List list2, boolean z, int i) {
        this.mode = i;
        this.items = list;
        this.extraItems = list2;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return LazyListMeasureKt.b(this.items, this.extraItems, this.flag, (Placeable.PlacementScope) obj);
            default:
                return LazyGridMeasureKt.a(this.items, this.extraItems, this.flag, (Placeable.PlacementScope) obj);
        }
    }
}
