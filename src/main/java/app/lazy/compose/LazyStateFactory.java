/*
 * Returns a value built from a stored index and offset each time invoke runs: mode 0 uses
 * LazyListStateKt.c, mode 1 LazyListStateKt.a, mode 2 LazyGridStateKt.b, and any other mode
 * LazyGridStateKt.a.
 */
package app.lazy.compose;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory implements Function0 {
    public final int mode;
    public final int index;
    public final int offset;

    /**
     * The argument order is index, offset, mode; for example, new LazyStateFactory(5, 0, 2) calls
     * LazyGridStateKt.b(5, 0) on every invoke.
     */
    public LazyStateFactory(int index, int offset, int mode) {
        this.mode = mode;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return LazyListStateKt.c(this.index, this.offset);
            case 1:
                return LazyListStateKt.a(this.index, this.offset);
            case 2:
                return LazyGridStateKt.b(this.index, this.offset);
            default:
                return LazyGridStateKt.a(this.index, this.offset);
        }
    }
}
