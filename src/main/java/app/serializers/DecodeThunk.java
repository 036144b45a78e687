/*
 * Defers a decode step until invoke is called by capturing everything that a static TaggedDecoder
 * routine needs, so the step can run later as a Function0. The constructor stores the decoder, the
 * deserialization strategy, an extra argument and an index. Invoke passes the three captured
 * values to the routine that the index picks, in the order decoder, strategy, argument; 0 picks
 * one routine and every other value picks the other.
 */
package app.serializers;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.internal.TaggedDecoder;

/**
 * Decodes with the captured decoder, strategy and previous value; {@code index} selects
 * which decoding routine of {@link TaggedDecoder} is used.
 */
public final class DecodeThunk implements Function0 {
    public final TaggedDecoder decoder;
    public final DeserializationStrategy strategy;
    /**
     * Passed through as the third argument with no cast or check, so it may be null.
     */
    public final Object argument;
    public final int index;

    public DecodeThunk(TaggedDecoder taggedDecoder, DeserializationStrategy deserializationStrategy, Object obj, int i) {
        this.index = i;
        this.decoder = taggedDecoder;
        this.strategy = deserializationStrategy;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                return TaggedDecoder.b(this.decoder, this.strategy, this.argument);
            }
            default: {
                return TaggedDecoder.a(this.decoder, this.strategy, this.argument);
            }
        }
    }
}
