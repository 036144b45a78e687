/*
 * Turns a TextFieldScrollerPosition into a no-argument supplier of a boxed Boolean. Each call
 * computes the value from the position with one of two static scroll helpers: b for kind 0 and a
 * for any other kind.
 */
package app.common.lambda;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;

import kotlin.jvm.functions.Function0;

public final class ScrollableStateCheck implements Function0 {
    public final int kind;
    public final TextFieldScrollerPosition position;

    public ScrollableStateCheck(TextFieldScrollerPosition position, int kind) {
        this.kind = kind;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Boolean.valueOf returns the cached TRUE or FALSE instance, so calls allocate
                // nothing.
                return Boolean.valueOf(TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.b(this.position));
            default:
                return Boolean.valueOf(TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.a(this.position));
        }
    }
}
