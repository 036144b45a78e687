/*
 * Holds two floats and passes them, together with an InspectorInfo argument, to OffsetKt or
 * PaddingKt, as a one-argument function. The classId given at construction picks the target.
 */
package q;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.jvm.functions.Function1;

public final class OffsetInspectorInvoker implements Function1 {
    // Selects which body invoke runs.
    public final int classId;
    /**
     * $x and $y are passed in this order to every target, including PaddingKt.b in the default
     * case.
     */
    public final float $x;
    public final float $y;

    public OffsetInspectorInvoker(float x, float y, int classId) {
        this.classId = classId;
        this.$x = x;
        this.$y = y;
    }

    @Override
    public final Object invoke(Object p1) {
        // classId 0 goes to OffsetKt.d, 1 goes to OffsetKt.b, and any other value goes to
        // PaddingKt.b. p1 must be an InspectorInfo in each case.
        switch (this.classId) {
            case 0: {
                InspectorInfo inspectorInfo = (InspectorInfo) p1;
                return OffsetKt.d(this.$x, this.$y, inspectorInfo);
            }
            case 1: {
                InspectorInfo inspectorInfo = (InspectorInfo) p1;
                return OffsetKt.b(this.$x, this.$y, inspectorInfo);
            }
            default: {
                InspectorInfo inspectorInfo = (InspectorInfo) p1;
                return PaddingKt.b(this.$x, this.$y, inspectorInfo);
            }
        }
    }
}
