package app.adapters;

import androidx.activity.ComponentActivity;

/**
 * Runnable that forwards to one of two {@link ComponentActivity} callbacks, chosen by {@code kind}.
 */
public final class ActivityRunnable implements Runnable {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityRunnable(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 runs g, and every other value, negatives included, falls through to h, so an
        // unexpected kind never throws here.
        switch (kind) {
            case 0: ComponentActivity.g(activity); break;
            default: ComponentActivity.h(activity); break;
        }
    }
}
