/*
 * Binds a notes view model to a single-argument function whose argument type depends on kind. It
 * can be a string for content selection and note updates, a disposable-effect scope, a message
 * type, a file, or an index.
 */
package app.ui.bridge;

import androidx.compose.runtime.DisposableEffectScope;

import com.tortevia.app.modules.map.notes.MessageType;
import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesContentDialogKt;
import com.tortevia.app.modules.map.notes.NotesCreateDialogKt;
import com.tortevia.app.modules.map.notes.NotesHistoryKt;
import com.tortevia.app.modules.map.notes.NotesShareDialogKt;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class NotesStringCallback implements Function1 {
    public final int kind;
    public final MessageViewModelal viewModel;

    public NotesStringCallback(MessageViewModelal viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                // Kinds 0 and 2 both take a String, but they reach different handlers in different
                // dialogs.
                return NotesContentDialogKt.notesContentSelect(viewModel, (String) argument);
            case 1:
                return NotesCreateDialogKt.notesCreateDisposableEffect(viewModel, (DisposableEffectScope) argument);
            case 2:
                return NotesCreateDialogKt.updateSelectNotesContent$lambda$4(viewModel, (String) argument);
            case 3:
                return NotesHistoryKt.notesHistorySelectType(viewModel, (MessageType) argument);
            case 4:
                return NotesHistoryKt.notesHistorySelectFile(viewModel, (File) argument);
            default:
                {
                    // Unboxing here throws NullPointerException for a null argument, and the cast
                    // throws ClassCastException for anything but an Integer; this applies to kind
                    // 5 and every unlisted kind.
                    int intValue = (Integer) argument;
                    return NotesShareDialogKt.notesShareSelectIndex(viewModel, intValue);
                }
        }
    }
}
