/*
 * Turns an Alignment.Horizontal into a two-argument function whose second argument is a
 * LayoutDirection. For classIds 0 to 3, the first argument is an Integer and the call goes to
 * Arrangement or Arrangement.Absolute. For every other classId, it is an IntSize passed to
 * WrapContentElement.Companion. Callers must pair each classId with the matching first-argument
 * type.
 */
package q;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class HorizontalArrangementInvoker implements Function2 {
    // Selects which body invoke runs.
    public final int classId;
    public final Alignment.Horizontal horizontal;

    public HorizontalArrangementInvoker(Alignment.Horizontal horizontal, int classId) {
        this.classId = classId;
        this.horizontal = horizontal;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                // p1 is unboxed to int, so a null p1 throws NullPointerException in this and the
                // next three cases.
                return Arrangement.e(this.horizontal, ((Integer) p1).intValue(), (LayoutDirection) p2);
            case 1:
                return Arrangement.c(this.horizontal, ((Integer) p1).intValue(), (LayoutDirection) p2);
            case 2:
                return Arrangement.Absolute.a(this.horizontal, ((Integer) p1).intValue(), (LayoutDirection) p2);
            case 3:
                return Arrangement.Absolute.c(this.horizontal, ((Integer) p1).intValue(), (LayoutDirection) p2);
            default:
                // Here p1 must be an IntSize, not an Integer. Passing an Integer throws
                // ClassCastException.
                return ((WrapContentElement.Companion) null).a(this.horizontal, (IntSize) p1, (LayoutDirection) p2);
        }
    }
}
