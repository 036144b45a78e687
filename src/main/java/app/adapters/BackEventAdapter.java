package app.adapters;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.jvm.functions.Function1;

/**
 * Function that forwards a back event to one of two dispatcher handlers, chosen by {@code kind}.
 */
public final class BackEventAdapter implements Function1 {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackEventAdapter(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        // Kind 0 goes to b and every other kind to c. The event is cast, so an argument that is
        // not a BackEventCompat throws ClassCastException.
        switch (kind) {
            case 0: return OnBackPressedDispatcher.b(dispatcher, (BackEventCompat) event);
            default: return OnBackPressedDispatcher.c(dispatcher, (BackEventCompat) event);
        }
    }
}
