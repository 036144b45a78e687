/*
 * Captures a start and end index pair and defers an edit on a text buffer until the function is
 * invoked with that buffer. The selector picks one of three static helpers, each given the two
 * indices followed by the buffer.
 */
package app.text.gesture;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandLambda implements Function1 {
    public final int end;
    public final int start;
    public final int switchingField;

    /**
     * Arguments arrive as start, end, selector. Swapping start and end here passes them reversed
     * to every helper.
     */
    public ImeEditCommandLambda(int start, int end, int switchingField) {
        this.switchingField = switchingField;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                return ImeEditCommand_androidKt.f(this.start, this.end, (TextFieldBuffer) obj);
            case 1:
                return ImeEditCommand_androidKt.e(this.start, this.end, (TextFieldBuffer) obj);
            default:
                return ImeEditCommand_androidKt.c(this.start, this.end, (TextFieldBuffer) obj);
        }
    }
}
