/*
 * Binds a callback and an Android Context to one of four settlement screen handlers so the handler
 * can run later through the no-argument function interface. invoke passes the same two stored
 * values to whichever handler the selector picks.
 */
package app.ui.bridge;

import android.content.Context;

import com.tortevia.app.modules.map.notes.NotesSettlementScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextAction implements Function0 {
    // selects which action body runs
    public final int classId;
    public final Function1 function1;
    public final Context context;

    public ContextAction(Function1 function1, Context context, int i) {
        this.classId = i;
        this.function1 = function1;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0, 1 or 2, including 3, reaches the bottom action.
        switch (this.classId) {
            case 0:
                return NotesSettlementScreenKt.onSettlementContentAction(this.function1, this.context);
            case 1:
                return NotesSettlementScreenKt.onSettlementTopAction(this.function1, this.context);
            case 2:
                return NotesSettlementScreenKt.onSettlementPageItemAction(this.function1, this.context);
            default:
                return NotesSettlementScreenKt.onSettlementBottomAction(this.function1, this.context);
        }
    }
}
