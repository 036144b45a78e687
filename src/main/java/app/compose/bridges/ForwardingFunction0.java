/*
 * Defers one of two calls that pass a stored Function1 and int, running it only when invoked with
 * no arguments. Selector 0 goes to onClueItemClicked and any other value to invokeIndexCallback.
 * The constructor takes value first, then the selector, then the callback.
 */
package app.compose.bridges;

import com.tortevia.app.modules.gameplay.clues.StepTextHintKt;
import com.tortevia.app.modules.map.widget.RotatingGlowKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardingFunction0 implements Function0 {
    public final int selector;
    public final Function1 callback;
    public final int value;

    public ForwardingFunction0(int value, int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return StepTextHintKt.onClueItemClicked(callback, value);
            }
            default: {
                return RotatingGlowKt.invokeIndexCallback(callback, value);
            }
        }
    }
}
