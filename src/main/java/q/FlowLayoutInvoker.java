/*
 * Captures the full argument list of a flow column or flow row call, including its overflow
 * setting, and exposes it as a two-argument function over a Composer and an Integer. The
 * Alignment.Horizontal and FlowColumnOverflow overload sets classId 0. The Alignment.Vertical and
 * FlowRowOverflow overload sets classId 1. Invoke uses that tag to choose between FlowLayoutKt.b
 * and FlowLayoutKt.g and to cast both the alignment and the overflow fields back to the types
 * their constructor stored.
 */
package q;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutInvoker implements Function2 {
    // 0 for a flow column, 1 for a flow row.
    public final int classId;
    public final Arrangement.Horizontal $horizontalArrangement;
    // Alignment.Horizontal for a column, Alignment.Vertical for a row.
    public final Object $important;
    public final int $maxCrossAxisItems;
    public final int $maxLines;
    public final int $maxMainAxisItems;
    public final Modifier $modifier;
    /**
     * Holds a FlowColumnOverflow or a FlowRowOverflow depending on the constructor. It is cast
     * back in invoke the same way as $important, so the two fields always come from the same
     * overload.
     */
    public final FlowLayoutOverflow $overflow;
    public final Arrangement.Vertical $verticalArrangement;
    public final Function3 content;
    public final int flags;

    /**
     * Column overload. The vertical arrangement comes first and the overflow is a
     * FlowColumnOverflow, matching the case 0 call.
     */
    public FlowLayoutInvoker(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontalAlignment, int maxMainAxisItems, int maxCrossAxisItems, FlowColumnOverflow flowColumnOverflow, Function3 content, int maxLines, int flags) {
        this.classId = 0;
        this.$modifier = modifier;
        this.$verticalArrangement = vertical;
        this.$horizontalArrangement = horizontal;
        this.$important = horizontalAlignment;
        this.$maxMainAxisItems = maxMainAxisItems;
        this.$maxCrossAxisItems = maxCrossAxisItems;
        this.$overflow = flowColumnOverflow;
        this.content = content;
        this.$maxLines = maxLines;
        this.flags = flags;
    }

    /**
     * Row overload. The horizontal arrangement comes first and the overflow is a FlowRowOverflow,
     * matching the default call.
     */
    public FlowLayoutInvoker(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical verticalAlignment, int maxMainAxisItems, int maxCrossAxisItems, FlowRowOverflow flowRowOverflow, Function3 content, int maxLines, int flags) {
        this.classId = 1;
        this.$modifier = modifier;
        this.$horizontalArrangement = horizontal;
        this.$verticalArrangement = vertical;
        this.$important = verticalAlignment;
        this.$maxMainAxisItems = maxMainAxisItems;
        this.$maxCrossAxisItems = maxCrossAxisItems;
        this.$overflow = flowRowOverflow;
        this.content = content;
        this.$maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The two cases differ only in target method, arrangement order and the casts. The
        // Composer and the unboxed Integer are appended after flags in both.
        switch (this.classId) {
            case 0:
                // p2 is unboxed with intValue, so a null p2 throws NullPointerException before
                // FlowLayoutKt.b is reached.
                return FlowLayoutKt.b(this.$modifier, this.$verticalArrangement, this.$horizontalArrangement, (Alignment.Horizontal) this.$important, this.$maxMainAxisItems, this.$maxCrossAxisItems, (FlowColumnOverflow) this.$overflow, this.content, this.$maxLines, this.flags, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Reached for classId 1. Both casts hold because the row constructor stored a
                // vertical alignment and a FlowRowOverflow.
                return FlowLayoutKt.g(this.$modifier, this.$horizontalArrangement, this.$verticalArrangement, (Alignment.Vertical) this.$important, this.$maxMainAxisItems, this.$maxCrossAxisItems, (FlowRowOverflow) this.$overflow, this.content, this.$maxLines, this.flags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
