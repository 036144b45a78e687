/*
 * Captures every argument of a flow column or flow row composable call, so the call can later be
 * made as a two-argument function taking a Composer and an Integer. The constructor overload
 * chosen fixes classId: the Alignment.Horizontal overload records 0 and the Alignment.Vertical
 * overload records 1. Invoke uses that tag to pick the FlowLayoutKt target and to cast the shared
 * alignment field back to its real type. No field changes after construction.
 */
package q;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutContentInvoker implements Function2 {
    // 0 for a flow column, 1 for a flow row.
    public final int classId;
    public final Arrangement.Horizontal $horizontalArrangement;
    // Alignment.Horizontal for a column, Alignment.Vertical for a row.
    public final Object $important;
    public final int $maxCrossAxisItems;
    public final int $maxLines;
    public final int $maxMainAxisItems;
    public final Modifier $modifier;
    public final Arrangement.Vertical $verticalArrangement;
    public final Function3 content;
    /**
     * Passed through unchanged as the int argument after maxLines; this class never reads its
     * bits.
     */
    public final int flags;

    /**
     * Column overload. It takes the vertical arrangement before the horizontal one, matching the
     * argument order of the case 0 call.
     */
    public FlowLayoutContentInvoker(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontalAlignment, int maxMainAxisItems, int maxCrossAxisItems, Function3 content, int maxLines, int flags) {
        this.classId = 0;
        this.$modifier = modifier;
        this.$verticalArrangement = vertical;
        this.$horizontalArrangement = horizontal;
        this.$important = horizontalAlignment;
        this.$maxMainAxisItems = maxMainAxisItems;
        this.$maxCrossAxisItems = maxCrossAxisItems;
        this.content = content;
        this.$maxLines = maxLines;
        this.flags = flags;
    }

    /**
     * Row overload. Java picks it over the column one by the Alignment.Vertical and arrangement
     * parameter types; the arrangements are taken horizontal first.
     */
    public FlowLayoutContentInvoker(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical verticalAlignment, int maxMainAxisItems, int maxCrossAxisItems, Function3 content, int maxLines, int flags) {
        this.classId = 1;
        this.$modifier = modifier;
        this.$horizontalArrangement = horizontal;
        this.$verticalArrangement = vertical;
        this.$important = verticalAlignment;
        this.$maxMainAxisItems = maxMainAxisItems;
        this.$maxCrossAxisItems = maxCrossAxisItems;
        this.content = content;
        this.$maxLines = maxLines;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // p1 must be a Composer and p2 an Integer. A wrong type throws ClassCastException,
                // and a null p2 throws NullPointerException when intValue unboxes it.
                return FlowLayoutKt.a(this.$modifier, this.$verticalArrangement, this.$horizontalArrangement, (Alignment.Horizontal) this.$important, this.$maxMainAxisItems, this.$maxCrossAxisItems, this.content, this.$maxLines, this.flags, (Composer) p1, ((Integer) p2).intValue());
            default:
                // Reached for classId 1. The cast of $important to Alignment.Vertical holds
                // because only the row constructor sets that tag.
                return FlowLayoutKt.c(this.$modifier, this.$horizontalArrangement, this.$verticalArrangement, (Alignment.Vertical) this.$important, this.$maxMainAxisItems, this.$maxCrossAxisItems, this.content, this.$maxLines, this.flags, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
