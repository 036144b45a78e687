/*
 * Wraps a FlowRowOverflowScopeImpl as a no-argument function returning one of two int values read
 * from it, boxed as Integer, with classId choosing the accessor.
 */
package q;

import androidx.compose.foundation.layout.FlowRowOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowRowScopeCountInvoker implements Function0 {
    // Selects which body invoke runs.
    public final int classId;
    public final FlowRowOverflowScopeImpl this$0;

    public FlowRowScopeCountInvoker(FlowRowOverflowScopeImpl flowRowOverflowScopeImpl, int classId) {
        this.classId = classId;
        this.this$0 = flowRowOverflowScopeImpl;
    }

    @Override
    public final Object invoke() {
        // The order is the reverse of the column variant. Here classId 0 reads a, and any other
        // value reads b.
        switch (this.classId) {
            case 0:
                return Integer.valueOf(FlowRowOverflowScopeImpl.a(this.this$0));
            default:
                return Integer.valueOf(FlowRowOverflowScopeImpl.b(this.this$0));
        }
    }
}
