/*
 * Captures a notes view model and a read-only state so that a later no-argument call can submit or
 * save the note with both. Kind 0 submits, and any other kind saves.
 */
package app.ui.bridge;

import androidx.compose.runtime.State;

import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesCreateDialogKt;

import kotlin.jvm.functions.Function0;

public final class NotesStateSupplier implements Function0 {
    public final int kind;
    public final MessageViewModelal viewModel;
    /**
     * The State object itself is passed on, not a snapshot, so the callee sees its value at call
     * time.
     */
    public final State state;

    public NotesStateSupplier(MessageViewModelal viewModel, State state, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NotesCreateDialogKt.notesCreateSubmitWithState(viewModel, state);
            default:
                return NotesCreateDialogKt.notesCreateSaveWithState(viewModel, state);
        }
    }
}
