/*
 * Routes a one-argument callback to one of two notes map handlers. Each handler gets the captured
 * message view model and osmdroid MapView together with the list the callback receives.
 */
package app.ui.bridge;

import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesMapDialogKt;
import com.tortevia.app.modules.map.notes.NotesMapDialogKt$NotesMapDialog$2$1$1;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.osmdroid.views.MapView;

public final class MapViewCallback implements Function1 {
    // selects which callback body runs
    public final int classId;
    public final MessageViewModelal messageViewModelal;
    public final MapView mapView;

    public MapViewCallback(MessageViewModelal messageViewModelal, MapView mapView, int i) {
        this.classId = i;
        this.messageViewModelal = messageViewModelal;
        this.mapView = mapView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The argument must be an ArrayList or the cast throws. Selector 0 handles map
                // view items, and every other value goes to the scrolled-items handler.
                return NotesMapDialogKt.handleMapViewItems(this.messageViewModelal, this.mapView, (ArrayList) obj);
            default:
                return NotesMapDialogKt$NotesMapDialog$2$1$1.handleScrolledItems(this.messageViewModelal, this.mapView, (ArrayList) obj);
        }
    }
}
