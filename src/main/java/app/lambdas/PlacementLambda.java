/*
 * Captures a Placeable and an int offset. Given a PlacementScope, invoke forwards all three to one
 * of two AccessibilityUtilKt functions chosen by mode.
 */
package app.lambdas;

import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final /* synthetic */ int mode;
    public final /* synthetic */ Placeable placeable;
    public final /* synthetic */ int offset;

    /**
     * The argument order differs from the field order: offset comes first and the Placeable last.
     */
    public /* synthetic */ PlacementLambda(int offset, int mode, Placeable placeable) {
        this.mode = mode;
        this.placeable = placeable;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only mode 0 selects e, and any other mode uses b. The argument must be a PlacementScope,
        // or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                return AccessibilityUtilKt.e(this.placeable, this.offset, (Placeable.PlacementScope) obj);
            default:
                return AccessibilityUtilKt.b(this.placeable, this.offset, (Placeable.PlacementScope) obj);
        }
    }
}
