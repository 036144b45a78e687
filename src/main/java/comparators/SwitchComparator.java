/*
 * Provides one Comparator class for five unrelated element types. kind picks the static comparison
 * it delegates to, and both arguments are cast to that kind's type, so each instance can sort only
 * collections of that one type.
 */
package comparators;

import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItemKt;
import androidx.compose.foundation.lazy.layout.PriorityTask;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics;
import androidx.constraintlayout.core.utils.GridCore;

import java.util.Comparator;

import kotlin.Pair;

public final class SwitchComparator implements Comparator {
    // Selects which comparison compare() forwards to.
    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Kind 0 compares LayoutNode, 1 kotlin Pair, 2 PriorityTask, 3 LazyLayoutMeasuredItem, and
        // any other value String; mixing element types throws ClassCastException during the sort.
        switch (this.kind) {
            case 0:
                return LayoutNode.a((LayoutNode) first, (LayoutNode) second);
            case 1:
                return LayoutIntrinsics.a((Pair) first, (Pair) second);
            case 2:
                return AndroidPrefetchScheduler.a((PriorityTask) first, (PriorityTask) second);
            case 3:
                return LazyLayoutMeasuredItemKt.a((LazyLayoutMeasuredItem) first, (LazyLayoutMeasuredItem) second);
            default:
                // The delegate's result is returned unchanged, so ordering and consistency with
                // equals are whatever the delegate provides.
                return GridCore.a((String) first, (String) second);
        }
    }
}
