/*
 * Defers a three-argument call until invoke runs, storing two ints and one target object whose
 * type depends on the mode. Mode 0 treats the target as a LazyListPrefetchStrategy for
 * LazyListStateKt.b, mode 1 as a LazyGridPrefetchStrategy for LazyGridStateKt.e, and any other
 * mode as an Http2Connection for Http2Connection.ReaderRunnable.b.
 */
package app.lazy.compose;

import androidx.compose.foundation.lazy.LazyListPrefetchStrategy;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchStrategy;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

public final class LazyPrefetchFactory implements Function0 {
    public final int mode;
    public final int firstValue;
    public final int secondValue;
    public final Object target;

    /**
     * The two ints come first and the mode third, unlike the HTTP/2 constructor, where the
     * connection leads.
     */
    public LazyPrefetchFactory(int i, int i2, int mode, Object target) {
        this.mode = mode;
        this.firstValue = i;
        this.secondValue = i2;
        this.target = target;
    }

    public LazyPrefetchFactory(Http2Connection http2Connection, int i, int i2) {
        // Mode 2 falls to the default branch, so with this constructor the target is always an
        // Http2Connection.
        this.mode = 2;
        this.target = http2Connection;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object invoke() {
        // A target that does not match the mode fails its cast only here; for example, mode 0 with
        // an Http2Connection target throws ClassCastException.
        switch (this.mode) {
            case 0:
                LazyListPrefetchStrategy it = (LazyListPrefetchStrategy) this.target;
                return LazyListStateKt.b(this.firstValue, this.secondValue, it);
            case 1:
                LazyGridPrefetchStrategy it2 = (LazyGridPrefetchStrategy) this.target;
                return LazyGridStateKt.e(this.firstValue, this.secondValue, it2);
            default:
                return Http2Connection.ReaderRunnable.b((Http2Connection) this.target, this.firstValue, this.secondValue);
        }
    }
}
