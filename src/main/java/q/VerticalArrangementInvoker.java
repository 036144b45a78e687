/*
 * Turns an Alignment.Vertical into a two-argument function taking a LayoutDirection second.
 * classIds 0 to 2 take an Integer first and call Arrangement or Arrangement.Absolute. Any other
 * classId takes an IntSize first and calls WrapContentElement.Companion.
 */
package q;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class VerticalArrangementInvoker implements Function2 {
    // Selects which body invoke runs.
    public final int classId;
    public final Alignment.Vertical vertical;

    public VerticalArrangementInvoker(Alignment.Vertical vertical, int classId) {
        this.classId = classId;
        this.vertical = vertical;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // This variant has three Arrangement targets where the horizontal one has four, so classId
        // 3 already reaches WrapContentElement.Companion.
        switch (this.classId) {
            case 0:
                return Arrangement.a(this.vertical, ((Integer) p1).intValue(), (LayoutDirection) p2);
            case 1:
                return Arrangement.d(this.vertical, ((Integer) p1).intValue(), (LayoutDirection) p2);
            case 2:
                return Arrangement.Absolute.b(this.vertical, ((Integer) p1).intValue(), (LayoutDirection) p2);
            default:
                // p1 must be an IntSize here, while ids 0 to 2 need an Integer; the wrong type
                // throws ClassCastException.
                return ((WrapContentElement.Companion) null).b(this.vertical, (IntSize) p1, (LayoutDirection) p2);
        }
    }
}
