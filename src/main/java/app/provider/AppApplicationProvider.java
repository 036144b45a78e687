/*
 * Wraps an AppApplication as a no-argument Kotlin function. Each invoke calls one of two static
 * AppApplication methods, picked by the stored variant code, and returns its result: 0 calls
 * createDiskCache, and any other value calls provideDependency.
 */
package app.provider;

import com.tortevia.app.AppApplication;

import kotlin.jvm.functions.Function0;

public final class AppApplicationProvider implements Function0 {
    // Selects which AppApplication factory is invoked
    public final int variant;
    public final AppApplication application;

    public AppApplicationProvider(final AppApplication application, final int variant) {
        this.variant = variant;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return AppApplication.createDiskCache(application);
            default:
                return AppApplication.provideDependency(application);
        }
    }
}
