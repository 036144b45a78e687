/*
 * Re-runs one of two map direction effect composables for a fixed MapView and
 * OpenStreetMapViewModel. invoke() takes the Composer and boxed Integer mask supplied on
 * recomposition and forwards them along with the stored changed value.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import com.tortevia.app.modules.map.CluesDirectionEffectsKt;
import com.tortevia.app.modules.map.MapDirectionEffectsKt;
import com.tortevia.app.modules.map.OpenStreetMapViewModel;

import kotlin.jvm.functions.Function2;

import org.osmdroid.views.MapView;

public final class MapEffectLambda implements Function2 {
    // Selects which composable invoke() recomposes.
    public final int classId;
    /**
     * A stored int passed to the effect as its own argument, separate from the mask that arrives
     * through p2.
     */
    public final int changed;
    public final MapView mapView;
    public final OpenStreetMapViewModel viewModel;

    public MapEffectLambda(MapView mapView, OpenStreetMapViewModel viewModel, int changed, int classId) {
        this.classId = classId;
        this.mapView = mapView;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The casts and unboxing happen before the switch, so a bad p1 or p2 fails the same way
        // whichever branch classId selects.
        int selector = this.classId;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch (selector) {
            case 0:
                return CluesDirectionEffectsKt.recomposeCluesDirectionEffects(this.mapView, this.viewModel, this.changed, composer, intValue);
            default:
                return MapDirectionEffectsKt.recomposeMapDirectionEffects(this.mapView, this.viewModel, this.changed, composer, intValue);
        }
    }
}
