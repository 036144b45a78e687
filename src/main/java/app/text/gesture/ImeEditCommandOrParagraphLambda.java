/*
 * Bundles a target object with an index range so one class can serve two unrelated callbacks: one
 * invoked with a text buffer, the other with a ParagraphInfo alongside a graphics Path. The
 * selector decides which, and with it how the target and the argument are cast.
 */
package app.text.gesture;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandOrParagraphLambda implements Function1 {
    public final int endIndex;
    /**
     * Must be an ImeEditCommandScope when the selector is 0 and a Path for any other value,
     * matching the casts in invoke.
     */
    public final Object target;
    public final int startIndex;
    public final int switchingField;

    public ImeEditCommandOrParagraphLambda(int startIndex, int endIndex, int switchingField, Object target) {
        this.switchingField = switchingField;
        this.target = target;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                return ImeEditCommand_androidKt.b((ImeEditCommandScope) this.target, this.startIndex, this.endIndex, (TextFieldBuffer) obj);
            default:
                return MultiParagraph.b((Path) this.target, this.startIndex, this.endIndex, (ParagraphInfo) obj);
        }
    }
}
