/*
 * Replays one of two notes map composables with the same captured message and map view models when
 * invoked with a Composer and an Integer.
 */
package app.ui.bridge;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.map.OpenStreetMapViewModel;
import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesMapDialogKt;

import kotlin.jvm.functions.Function2;

public final class MapDialogComposable implements Function2 {
    // selects which composable body runs
    public final int classId;
    public final MessageViewModelal messageViewModelal;
    public final OpenStreetMapViewModel openStreetMapViewModel;
    public final int changedFlags;

    /**
     * The third argument is the changed-flags value and the fourth is the selector, so new
     * MapDialogComposable(m, o, 5, 0) renders the notes map dialog with 5 as its flags.
     */
    public MapDialogComposable(MessageViewModelal messageViewModelal, OpenStreetMapViewModel openStreetMapViewModel, int i, int i2) {
        this.classId = i2;
        this.messageViewModelal = messageViewModelal;
        this.openStreetMapViewModel = openStreetMapViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selector 0 gives the dialog; any other value gives the bottom sheet content.
        switch (this.classId) {
            case 0:
                return NotesMapDialogKt.recomposeNotesMapDialog(this.messageViewModelal, this.openStreetMapViewModel, this.changedFlags, (Composer) obj, (Integer) obj2);
            default:
                return NotesMapDialogKt.recomposeBottomSheetContent(this.messageViewModelal, this.openStreetMapViewModel, this.changedFlags, (Composer) obj, (Integer) obj2);
        }
    }
}
