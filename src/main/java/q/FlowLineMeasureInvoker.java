/*
 * Binds a FlowLayoutOverflowState and a FlowLineMeasurePolicy into a one-argument function over a
 * Placeable. Invoke forwards all three to one of two static FlowLayoutOverflowState methods,
 * chosen by classId.
 */
package q;

import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class FlowLineMeasureInvoker implements Function1 {
    // Selects which body invoke runs.
    public final int classId;
    public final FlowLayoutOverflowState this$0;
    /**
     * Holds the FlowLineMeasurePolicy passed second to the constructor; it is forwarded as the
     * middle argument.
     */
    public final FlowLineMeasurePolicy $state;

    public FlowLineMeasureInvoker(FlowLayoutOverflowState flowLayoutOverflowState, FlowLineMeasurePolicy flowLineMeasurePolicy, int classId) {
        this.classId = classId;
        this.this$0 = flowLayoutOverflowState;
        this.$state = flowLineMeasurePolicy;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Placeable. classId 0 calls a, and any other value calls b.
        switch (this.classId) {
            case 0:
                return FlowLayoutOverflowState.a(this.this$0, this.$state, (Placeable) p1);
            default:
                return FlowLayoutOverflowState.b(this.this$0, this.$state, (Placeable) p1);
        }
    }
}
