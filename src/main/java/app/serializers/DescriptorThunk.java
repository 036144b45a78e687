/*
 * Defers one of three computations on a captured PluginGeneratedSerialDescriptor until invoke
 * runs, so that the computation can be supplied where a Function0 is expected. The constructor
 * stores the descriptor and an index; indices 0 and 1 pick two static routines, and every other
 * value picks the third. Nothing keeps the result, so each invoke computes it again.
 */
package app.serializers;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Returns one of several values computed from the captured descriptor, chosen by {@code index}.
 */
public final class DescriptorThunk implements Function0 {
    public final PluginGeneratedSerialDescriptor descriptor;
    public final int index;

    public DescriptorThunk(PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, int i) {
        this.index = i;
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                return PluginGeneratedSerialDescriptor.c(descriptor);
            }
            case 1: {
                return PluginGeneratedSerialDescriptor.b(descriptor);
            }
            default: {
                return PluginGeneratedSerialDescriptor.a(descriptor);
            }
        }
    }
}
