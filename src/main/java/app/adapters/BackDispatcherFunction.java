/*
 * Adapts an OnBackPressedDispatcher to Function0. invoke passes the captured dispatcher to one of
 * three static dispatcher methods chosen by kind and returns that method's result.
 */
package app.adapters;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.jvm.functions.Function0;

/**
 * Function that forwards to one of several dispatcher handlers, chosen by {@code kind}.
 */
public final class BackDispatcherFunction implements Function0 {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public BackDispatcherFunction(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 select d and e. Anything else, such as 2 or -1, lands on a.
        switch (kind) {
            case 0: return OnBackPressedDispatcher.d(dispatcher);
            case 1: return OnBackPressedDispatcher.e(dispatcher);
            default: return OnBackPressedDispatcher.a(dispatcher);
        }
    }
}
