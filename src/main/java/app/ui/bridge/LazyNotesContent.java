/*
 * Binds a mutable state and a list so that a later single-argument call can hand both to a helper
 * chosen by kind. Kind 0 goes to a lazy-list builder for note items, and any other kind goes to a
 * pager placement helper.
 */
package app.ui.bridge;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import com.tortevia.app.modules.map.notes.NotesContentDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyNotesContent implements Function1 {
    public final int kind;
    public final MutableState state;
    public final List items;

    /**
     * The parameter order selects the kind. State first gives 1 (placement); items first, in the
     * other constructor, gives 0 (lazy list). Swapping the arguments at a call site changes which
     * branch runs.
     */
    public LazyNotesContent(MutableState state, List items) {
        kind = 1;
        this.state = state;
        this.items = items;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    MutableState state = this.state;
                    LazyListScope scope = (LazyListScope) argument;
                    return NotesContentDialogKt.notesContentListItems(this.items, state, scope);
                }
            default:
                {
                    List items = this.items;
                    Placeable.PlacementScope scope = (Placeable.PlacementScope) argument;
                    return PagerMeasureKt.d(this.state, items, scope);
                }
        }
    }

    public LazyNotesContent(List items, MutableState state) {
        kind = 0;
        this.items = items;
        this.state = state;
    }
}
