/*
 * Adapts one captured zero-argument callback into a single-argument function whose behaviour is
 * fixed once, at construction, by an integer selector. Each call to invoke casts its argument to
 * the type the selected static helper expects, passes it along with the callback, and returns
 * whatever that helper returns.
 */
package app.text.gesture;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.text.input.internal.TextFieldDragAndDropNode_androidKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeSheetLambda implements Function1 {
    public final Function0 callback;
    /**
     * The selector is fixed for the object's lifetime. Values 0 to 5 pick a listed case; any other
     * value, negatives included, falls to the default branch.
     */
    public final int switchingField;

    public ComposeSheetLambda(int i, Function0 callback) {
        this.switchingField = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                return TextFieldDragAndDropNode_androidKt.a(this.callback, (DragAndDropEvent) obj);
            case 1:
                return ByteWriteChannelOperationsKt.a(this.callback, (Throwable) obj);
            case 2:
                return ModalBottomSheetKt.o(this.callback, (Throwable) obj);
            case 3:
                return ProgressIndicatorKt.l(this.callback, (SemanticsPropertyReceiver) obj);
            case 4:
                return ProgressIndicatorKt.z(this.callback, (SemanticsPropertyReceiver) obj);
            case 5:
                // Unboxing a null argument here throws NullPointerException before the helper
                // runs.
                return SheetState.c(this.callback, ((Float) obj).floatValue());
            default:
                return DragGestureDetectorKt.r(this.callback, (PointerInputChange) obj);
        }
    }
}
