/*
 * Binds one KoinApplication to a no-argument function. Kinds 0, 1 and 2 each select a different
 * static call in KoinApplicationKt, and any other kind selects a fourth, with the application as
 * the only argument.
 */
package koin;

import kotlin.jvm.functions.Function0;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.KoinApplication;

public final class KoinAppLambda implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final KoinApplication application;

    public KoinAppLambda(KoinApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KoinApplicationKt.q(this.application);
            case 1:
                return KoinApplicationKt.g(this.application);
            case 2:
                return KoinApplicationKt.j(this.application);
            default:
                // The default branch also catches out-of-range kinds, so an unexpected value still
                // makes this call instead of failing.
                return KoinApplicationKt.c(this.application);
        }
    }
}
