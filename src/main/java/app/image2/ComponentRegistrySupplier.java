/*
 * Wraps one component registry with a fixed selector, so that invoke later forwards the registry
 * to one of two static methods and returns their result unchanged.
 */
package app.image2;

import coil3.ComponentRegistry;

import kotlin.jvm.functions.Function0;

/**
 * Provider bound to a component registry; the selector picks which registry accessor runs.
 */
public final class ComponentRegistrySupplier implements Function0 {
    public final int selector;
    public final ComponentRegistry registry;

    public ComponentRegistrySupplier(ComponentRegistry componentRegistry, int selector) {
        this.selector = selector;
        this.registry = componentRegistry;
    }

    @Override
    public final Object invoke() {
        // Only 0 takes the first branch, and any other selector goes to the default.
        switch (this.selector) {
            case 0:
                return ComponentRegistry.b(this.registry);
            default:
                return ComponentRegistry.a(this.registry);
        }
    }
}
