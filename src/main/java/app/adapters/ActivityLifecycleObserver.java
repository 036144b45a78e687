/*
 * Wraps a ComponentActivity as a LifecycleEventObserver. Each state change is routed to one of two
 * static ComponentActivity handlers, which receive the captured activity together with the
 * incoming source and event.
 */
package app.adapters;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer that forwards state changes to one of two {@link ComponentActivity} handlers.
 */
public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityLifecycleObserver(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only kind 0 reaches c. Every other value, negatives included, goes to i, so an
        // unexpected kind still delivers the event.
        switch (kind) {
            case 0: ComponentActivity.c(activity, source, event); break;
            default: ComponentActivity.i(activity, source, event); break;
        }
    }
}
