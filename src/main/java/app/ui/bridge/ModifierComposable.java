/*
 * Replays one of four small composables that each take a Modifier and two flag ints, supplying the
 * Composer and an Integer at invoke time. The captured values are the same for every branch, so
 * only the selector decides which composable runs.
 */
package app.ui.bridge;

import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tortevia.app.base.widgets.DashedBorderKt;
import com.tortevia.app.base.widgets.UtcCountDownKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;

import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {
    // selects which composable body runs
    public final int classId;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The argument order is modifier, changed flags, default flags, then selector; swapping the
     * last two would pick a different branch.
     */
    public ModifierComposable(Modifier modifier, int i, int i2, int i3) {
        this.classId = i3;
        this.modifier = modifier;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Selectors 0 to 2 pick the share item, the dashed border and the countdown; any other
        // value reaches the foundation text branch.
        switch (this.classId) {
            case 0:
                return NotesShareDialogKt.recomposeNotesShareItem(this.modifier, this.changedFlags, this.defaultFlags, (Composer) arg1, (Integer) arg2);
            case 1:
                return DashedBorderKt.recomposeDashedRoundedBorder(this.modifier, this.changedFlags, this.defaultFlags, (Composer) arg1, (Integer) arg2);
            case 2:
                return UtcCountDownKt.recomposeUtcCountDown(this.modifier, this.changedFlags, this.defaultFlags, (Composer) arg1, (Integer) arg2);
            default:
                return AndroidCursorHandle_androidKt.c(this.modifier, this.changedFlags, this.defaultFlags, (Composer) arg1, (Integer) arg2);
        }
    }
}
