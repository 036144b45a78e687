/*
 * Holds four per-side padding values and passes them, together with an InspectorInfo argument, to
 * one of two PaddingKt methods as a one-argument function. The classId given at construction picks
 * the method.
 */
package q;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.jvm.functions.Function1;

public final class PaddingInspectorInvoker implements Function1 {
    // Selects which body invoke runs.
    public final int classId;
    /**
     * The four sides are forwarded in start, top, end, bottom order to both targets, so
     * constructor argument order decides which value lands on which side.
     */
    public final float $start;
    public final float $top;
    public final float $end;
    public final float $bottom;

    public PaddingInspectorInvoker(float start, float top, float end, float bottom, int classId) {
        this.classId = classId;
        this.$start = start;
        this.$top = top;
        this.$end = end;
        this.$bottom = bottom;
    }

    @Override
    public final Object invoke(Object p1) {
        // classId 0 calls PaddingKt.c, and any other value calls PaddingKt.d. p1 is cast to
        // InspectorInfo inside each case.
        switch (this.classId) {
            case 0: {
                InspectorInfo inspectorInfo = (InspectorInfo) p1;
                return PaddingKt.c(this.$start, this.$top, this.$end, this.$bottom, inspectorInfo);
            }
            default: {
                InspectorInfo inspectorInfo = (InspectorInfo) p1;
                return PaddingKt.d(this.$start, this.$top, this.$end, this.$bottom, inspectorInfo);
            }
        }
    }
}
