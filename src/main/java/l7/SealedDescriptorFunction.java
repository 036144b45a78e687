package l7;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * Descriptor-building callback bound to a {@link SealedClassSerializer}; {@code kind} picks which
 * of the serializer's builder methods is applied to the {@link ClassSerialDescriptorBuilder}.
 */
public final class SealedDescriptorFunction implements Function1 {
    /**
     * Only 0 is distinguished. Every other value, negatives included, takes the b branch.
     */
    public final int kind;
    public final SealedClassSerializer<?> serializer;

    /**
     * @param serializer the {@link SealedClassSerializer} that owns this descriptor.
     * @param kind       0 selects {@code SealedClassSerializer.a}, any other value {@code SealedClassSerializer.b}.
     */
    public SealedDescriptorFunction(SealedClassSerializer<?> serializer, int kind) {
        this.kind = kind;
        this.serializer = serializer;
    }

    @Override
    public Object invoke(Object builder) {
        // The builder is cast unchecked, so an argument that is not a ClassSerialDescriptorBuilder
        // throws ClassCastException before either target runs.
        return kind == 0
                ? SealedClassSerializer.a(serializer, (ClassSerialDescriptorBuilder) builder)
                : SealedClassSerializer.b(serializer, (ClassSerialDescriptorBuilder) builder);
    }
}
