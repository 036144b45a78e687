/*
 * Adapts a ComponentActivity to Kotlin's no-argument Function0. Each invoke picks one of four
 * static ComponentActivity methods by kind, passes the captured activity, and returns that
 * method's result unchanged.
 */
package app.adapters;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Function that forwards to one of several {@link ComponentActivity} callbacks, chosen by {@code kind}.
 */
public final class ActivityFunction implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityFunction(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 map to l, j and b. Any other value, including negatives or 7, falls
        // through to d instead of failing.
        switch (kind) {
            case 0: return ComponentActivity.l(activity);
            case 1: return ComponentActivity.j(activity);
            case 2: return ComponentActivity.b(activity);
            default: return ComponentActivity.d(activity);
        }
    }
}
