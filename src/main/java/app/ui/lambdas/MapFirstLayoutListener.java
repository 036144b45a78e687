/*
 * Listens for the first layout pass of an osmdroid MapView. It hands the event, with the stored
 * map and view model, to either the main map screen handler or the notes map dialog handler. The
 * single viewModel field serves both handlers, so its runtime type must match classId.
 */
package app.ui.lambdas;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.tortevia.app.modules.map.OSMScreenKt;
import com.tortevia.app.modules.map.OpenStreetMapViewModel;
import com.tortevia.app.modules.map.notes.MessageViewModelal;
import com.tortevia.app.modules.map.notes.NotesMapDialogKt;

import org.osmdroid.views.MapView;

public final class MapFirstLayoutListener implements MapView.OnFirstLayoutListener {
    // Selects which screen handles the first layout.
    public final int classId;
    public final MapView mapView;
    /**
     * Typed as the ViewModel base so that one field can hold either an OpenStreetMapViewModel
     * (classId 0) or a MessageViewModelal (any other classId). A mismatch throws
     * ClassCastException in onFirstLayout.
     */
    public final ViewModel viewModel;

    public MapFirstLayoutListener(MapView mapView, ViewModel viewModel, int classId) {
        this.classId = classId;
        this.mapView = mapView;
        this.viewModel = viewModel;
    }

    @Override // org.osmdroid.views.MapView.OnFirstLayoutListener
    public final void onFirstLayout(View view, int left, int top, int right, int bottom) {
        switch (this.classId) {
            case 0:
                OSMScreenKt.onMapFirstLayout(this.mapView, (OpenStreetMapViewModel) this.viewModel, view, left, top, right, bottom);
                return;
            default:
                NotesMapDialogKt.onFirstLayout(this.mapView, (MessageViewModelal) this.viewModel, view, left, top, right, bottom);
                return;
        }
    }
}
