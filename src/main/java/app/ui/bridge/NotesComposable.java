/*
 * Holds a notes view model and its changed flags so that one of three notes dialogs can be
 * composed again through a call with a Composer and an int.
 */
package app.ui.bridge;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesContentDialogKt;
import com.tortevia.app.modules.map.notes.NotesCreateDialogKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;

import kotlin.jvm.functions.Function2;

public final class NotesComposable implements Function2 {
    public final int kind;
    public final MessageViewModelal viewModel;
    public final int changedFlags;

    public NotesComposable(MessageViewModelal viewModel, int changedFlags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Both casts run before the switch. A non-Composer first argument, or a null or
        // non-Integer second argument, therefore throws for every kind, not just in one branch.
        int kind = this.kind;
        Composer composer = (Composer) composerValue;
        int intValue = (Integer) changedValue;
        switch (kind) {
            case 0:
                return NotesContentDialogKt.notesContentRestart(viewModel, changedFlags, composer, intValue);
            case 1:
                return NotesCreateDialogKt.notesCreateRestart(viewModel, changedFlags, composer, intValue);
            // Any kind other than 0 or 1 restarts the share dialog.
            default:
                return NotesShareDialogKt.notesShareRestart(viewModel, changedFlags, composer, intValue);
        }
    }
}
