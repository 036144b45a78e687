/*
 * Receives an ArrayList and forwards it, with the stored view model and MapView, to either a
 * hexagon refresh handler used on scroll or the map screen's list update. The cast does not copy
 * the list, so the handler gets the caller's instance.
 */
package app.ui.lambdas;

import com.tortevia.app.modules.map.MapDirectionEffectsKt$MapDirectionEffects$5$1$1;
import com.tortevia.app.modules.map.OSMScreenKt;
import com.tortevia.app.modules.map.OpenStreetMapViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.osmdroid.views.MapView;

public final class MapListCallback implements Function1 {
    // Selects which handler receives the list.
    public final int classId;
    public final OpenStreetMapViewModel viewModel;
    public final MapView mapView;

    public MapListCallback(OpenStreetMapViewModel viewModel, MapView mapView, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.mapView = mapView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return MapDirectionEffectsKt$MapDirectionEffects$5$1$1.refreshHexagonsOnScroll(this.viewModel, this.mapView, (ArrayList) p1);
            // Every classId other than 0 uses the screen list update.
            default:
                return OSMScreenKt.updateMapWithList(this.viewModel, this.mapView, (ArrayList) p1);
        }
    }
}
