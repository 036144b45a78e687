/*
 * Holds an observer callback and, when disposed, passes it to one of two snapshot unregistration
 * calls chosen by the selector.
 */
package app.ui.observer;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Handle that unregisters a snapshot observer; the selector tells which kind of observer the block is.
 */
public final class ObserverDisposer implements ObserverHandle {
    public final int selector;
    public final Function block;

    public ObserverDisposer(Function function, int selector) {
        this.selector = selector;
        this.block = function;
    }

    @Override
    public final void dispose() {
        // Selector 0 treats the block as a two-argument function, and anything else treats it as a
        // one-argument function. A block of the other kind is not caught at construction and only
        // fails here with ClassCastException.
        switch (this.selector) {
            case 0:
                Snapshot.Companion.b((Function2) this.block);
                return;
            default:
                Snapshot.Companion.a((Function1) this.block);
                return;
        }
    }
}
