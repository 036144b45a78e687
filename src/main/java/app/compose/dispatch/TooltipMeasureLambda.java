/*
 * Wraps a TooltipScope in a Function1 that takes a MeasureScope, so the measuring step can be
 * supplied later. classId picks which of two TooltipKt functions receives the pair.
 */
package app.compose.dispatch;

public final class TooltipMeasureLambda implements kotlin.jvm.functions.Function1 {
    // Selects which TooltipKt measure function invoke() calls.
    public final int classId;
    public final androidx.compose.material3.TooltipScope strength;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                androidx.compose.ui.layout.MeasureScope measureScope = (androidx.compose.ui.layout.MeasureScope) obj;
                return androidx.compose.material3.TooltipKt.e(this.strength, measureScope);
            default:
                androidx.compose.ui.layout.MeasureScope measureScope2 = (androidx.compose.ui.layout.MeasureScope) obj;
                return androidx.compose.material3.TooltipKt.b(this.strength, measureScope2);
        }
    }

    public TooltipMeasureLambda(androidx.compose.material3.TooltipScope tooltipScope, int i) {
        // 0 selects TooltipKt.e and every other value selects TooltipKt.b. The TooltipScope is
        // always passed first and the MeasureScope second.
        this.classId = i;
        this.strength = tooltipScope;
    }
}
