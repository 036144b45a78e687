/*
 * Wraps a decoder factory as a no-argument function whose call passes the factory to one of three
 * static helpers, chosen by the kind fixed at construction.
 */
package app.image.coil;

import coil3.ComponentRegistry;
import coil3.decode.Decoder;
import coil3.util.UtilsKt;

import kotlin.jvm.functions.Function0;

public final class DecoderFactoryAction implements Function0 {
    public final int kind;
    public final Decoder.Factory factory;

    public DecoderFactoryAction(Decoder.Factory factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return UtilsKt.a(factory);
            case 1:
                return ComponentRegistry.Builder.a(factory);
            // Any kind other than 0 or 1, including negative values, lands here.
            default:
                return ComponentRegistry.Builder.b(factory);
        }
    }
}
