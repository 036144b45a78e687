/*
 * Wraps a FlowColumnOverflowScopeImpl as a no-argument function that returns one of two int values
 * read from it, boxed as Integer. The classId given at construction picks which static accessor
 * invoke reads.
 */
package q;

import androidx.compose.foundation.layout.FlowColumnOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowColumnScopeCountInvoker implements Function0 {
    // Selects which body invoke runs.
    public final int classId;
    public final FlowColumnOverflowScopeImpl this$0;

    public FlowColumnScopeCountInvoker(FlowColumnOverflowScopeImpl flowColumnOverflowScopeImpl, int classId) {
        this.classId = classId;
        this.this$0 = flowColumnOverflowScopeImpl;
    }

    @Override
    public final Object invoke() {
        // classId 0 reads b. Every other value, not only 1, falls to a.
        switch (this.classId) {
            case 0:
                return Integer.valueOf(FlowColumnOverflowScopeImpl.b(this.this$0));
            default:
                return Integer.valueOf(FlowColumnOverflowScopeImpl.a(this.this$0));
        }
    }
}
