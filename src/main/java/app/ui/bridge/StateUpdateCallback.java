/*
 * Pairs a captured MutableState with one of six one-argument handlers, so an event value is handed
 * to the handler along with that state through the Kotlin Function1 interface. The expected
 * argument type depends on the selector: LayoutCoordinates for 0 and 1, FocusState for 2, String
 * for 3, List for 4 and a TextSubstitutionValue for any other value.
 */
package app.ui.bridge;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.tortevia.app.base.ui.GeoPulseLiteInputTextFieldKt;
import com.tortevia.app.modules.account.dialog.ReferralCodeDialogKt;
import com.tortevia.app.modules.map.notes.NotesMapDialogKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StateUpdateCallback implements Function1 {
    // selects which callback body runs
    public final int classId;
    public final MutableState mutableState;

    public StateUpdateCallback(MutableState mutableState, int i) {
        this.classId = i;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A wrong argument type fails only at the cast; for example, passing a String with
        // selector 0 throws ClassCastException before the handler runs.
        switch (this.classId) {
            case 0:
                return NotesMapDialogKt.onNotesMapDialogPositioned(this.mutableState, (LayoutCoordinates) obj);
            case 1:
                return NotesShareDialogKt.onShareAppGridItemPositioned(this.mutableState, (LayoutCoordinates) obj);
            case 2:
                return GeoPulseLiteInputTextFieldKt.onOutlinedInputFocusChanged(this.mutableState, (FocusState) obj);
            case 3:
                return ReferralCodeDialogKt.onReferralCodeChanged(this.mutableState, (String) obj);
            case 4:
                return BasicTextKt.p(this.mutableState, (List) obj);
            default:
                return BasicTextKt.b(this.mutableState, (TextAnnotatedStringNode.TextSubstitutionValue) obj);
        }
    }
}
