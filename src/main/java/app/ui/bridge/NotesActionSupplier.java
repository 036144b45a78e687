/*
 * Binds a notes view model to a parameterless function that, when called, passes the model to one
 * of seven dialog actions: content refresh, create confirm, reset or close, history refresh, map
 * close, or share close.
 */
package app.ui.bridge;

import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesContentDialogKt;
import com.tortevia.app.modules.map.notes.NotesCreateDialogKt;
import com.tortevia.app.modules.map.notes.NotesHistoryKt;
import com.tortevia.app.modules.map.notes.NotesMapDialogKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;

import kotlin.jvm.functions.Function0;

public final class NotesActionSupplier implements Function0 {
    /**
     * Each instance keeps the same kind and view model for its whole lifetime, so repeated calls
     * repeat the same action on the same model.
     */
    public final int kind;
    public final MessageViewModelal viewModel;

    public NotesActionSupplier(MessageViewModelal viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return NotesContentDialogKt.notesContentRefresh(viewModel);
            case 1:
                return NotesCreateDialogKt.notesCreateConfirm(viewModel);
            case 2:
                return NotesCreateDialogKt.notesCreateReset(viewModel);
            case 3:
                return NotesCreateDialogKt.notesCreateClose(viewModel);
            case 4:
                return NotesHistoryKt.notesHistoryRefresh(viewModel);
            case 5:
                return NotesMapDialogKt.notesMapClose(viewModel);
            // Kind 6 and any unlisted value reach the share-dialog close.
            default:
                return NotesShareDialogKt.notesShareClose(viewModel);
        }
    }
}
