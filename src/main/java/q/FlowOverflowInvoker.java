/*
 * Wraps a Function3 content lambda as a one-argument function over a FlowLayoutOverflowState,
 * dispatching on classId to one of six companion methods. classIds 0 to 2 go to
 * FlowColumnOverflow.Companion; 3, 4 and any other value go to FlowRowOverflow.Companion.
 */
package q;

import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FlowOverflowInvoker implements Function1 {
    // Selects which body invoke runs.
    public final int classId;
    public final Function3 $content;

    public FlowOverflowInvoker(Function3 content, int classId) {
        this.classId = classId;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a FlowLayoutOverflowState in every case. $content is passed unchanged as the
        // first argument.
        switch (this.classId) {
            case 0:
                return ((FlowColumnOverflow.Companion) null).c(this.$content, (FlowLayoutOverflowState) p1);
            case 1:
                return ((FlowColumnOverflow.Companion) null).a(this.$content, (FlowLayoutOverflowState) p1);
            case 2:
                return ((FlowColumnOverflow.Companion) null).b(this.$content, (FlowLayoutOverflowState) p1);
            case 3:
                return ((FlowRowOverflow.Companion) null).a(this.$content, (FlowLayoutOverflowState) p1);
            case 4:
                return ((FlowRowOverflow.Companion) null).c(this.$content, (FlowLayoutOverflowState) p1);
            // Catches 5 and every value outside 0 to 4, so an unexpected classId still reaches a
            // FlowRowOverflow.Companion method.
            default:
                return ((FlowRowOverflow.Companion) null).b(this.$content, (FlowLayoutOverflowState) p1);
        }
    }
}
