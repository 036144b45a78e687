/*
 * Combines two unrelated one-argument functions in one class. Kind 0 feeds an OffsetProvider and
 * two flags into a selection-handle semantics routine. Kind 1 feeds a StringBuilder, two flags and
 * a byte into a static CodecsKt routine.
 */
package app.textselection;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import io.ktor.http.CodecsKt;

import kotlin.jvm.functions.Function1;

public final class SelectionHandleLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final boolean secondFlag;

    /**
     * Parameter order differs from the kind-0 constructor: flag, then builder, then second flag.
     * Both flags keep their positions in the forwarded call.
     */
    public SelectionHandleLambda(boolean p1, StringBuilder sb, boolean p2) {
        this.kind = 1;
        this.flag = p1;
        this.target = sb;
        this.secondFlag = p2;
    }

    public SelectionHandleLambda(OffsetProvider offsetProvider, boolean flag, boolean secondFlag) {
        this.kind = 0;
        this.target = offsetProvider;
        this.flag = flag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AndroidSelectionHandles_androidKt.d((OffsetProvider) this.target, this.flag, this.secondFlag, (SemanticsPropertyReceiver) obj);
            default:
                {
                    // The argument must be a non-null Byte, because it is unboxed before the call.
                    byte byteValue = (Byte) obj;
                    return CodecsKt.d(this.flag, (StringBuilder) this.target, this.secondFlag, byteValue);
                }
        }
    }

}
