/*
 * Wraps a Pair as a no-argument function that passes it to one of two static helpers, picked by
 * kind.
 */
package app.image.coil;

import coil3.ComponentRegistry;
import coil3.util.UtilsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PairFunction implements Function0 {
    public final int kind;
    public final Pair pair;

    public PairFunction(Pair pair, int kind) {
        this.kind = kind;
        this.pair = pair;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return UtilsKt.b(pair);
            // Every kind except 0 takes this branch.
            default:
                return ComponentRegistry.Builder.c(pair);
        }
    }
}
