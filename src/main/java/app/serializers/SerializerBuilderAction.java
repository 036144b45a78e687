/*
 * Supplies the body of a ClassSerialDescriptorBuilder callback for two-element serializers,
 * capturing the key and value serializers that the body needs. The constructor stores both
 * serializers and an index. Invoke casts its argument to a ClassSerialDescriptorBuilder and passes
 * it, after the two serializers, to MapEntrySerializer's routine when the index is 0, or to
 * PairSerializer's routine otherwise. Both branches hand on the serializers in the same
 * key-then-value order.
 */
package app.serializers;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.internal.MapEntrySerializer;
import kotlinx.serialization.internal.PairSerializer;

/**
 * Builds a descriptor from the captured key and value serializers, for a map entry
 * ({@code index} 0) or a pair (otherwise).
 */
public final class SerializerBuilderAction implements Function1 {
    public final int index;
    public final KSerializer keySerializer;
    public final KSerializer valueSerializer;

    public SerializerBuilderAction(KSerializer keySerializer, KSerializer valueSerializer, int i) {
        this.index = i;
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
    }

    @Override
    public final Object invoke(Object element) {
        switch (index) {
            case 0: {
                return MapEntrySerializer.a(this.keySerializer, this.valueSerializer, (ClassSerialDescriptorBuilder)
                        element);
            }
            default: {
                return PairSerializer.a(this.keySerializer, this.valueSerializer, (ClassSerialDescriptorBuilder)
                        element);
            }
        }
    }
}
