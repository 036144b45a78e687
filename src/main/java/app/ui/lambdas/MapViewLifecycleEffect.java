/*
 * Serves as the body of a disposable effect. When the effect runs, it receives a
 * DisposableEffectScope and passes it, with the stored LifecycleOwner and MapView, to one of two
 * functions that attach a lifecycle observer to the map. Whatever those functions return goes back
 * to the effect unchanged.
 */
package app.ui.lambdas;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;

import com.tortevia.app.modules.map.RememberMapViewLifecycleKt;
import com.tortevia.app.modules.map.RememberMapViewWithLifecycleKt;

import kotlin.jvm.functions.Function1;

import org.osmdroid.views.MapView;

public final class MapViewLifecycleEffect implements Function1 {
    // Selects which effect invoke() forwards to.
    public final int classId;
    public final LifecycleOwner lifecycleOwner;
    public final MapView mapView;

    public MapViewLifecycleEffect(LifecycleOwner lifecycleOwner, MapView mapView, int classId) {
        this.classId = classId;
        this.lifecycleOwner = lifecycleOwner;
        this.mapView = mapView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                // The scope comes last in the argument list here, after the owner and the map,
                // which reverses the order of this class's fields.
                return RememberMapViewLifecycleKt.attachLifecycleObserver(this.lifecycleOwner, this.mapView, (DisposableEffectScope) p1);
            default:
                return RememberMapViewWithLifecycleKt.attachLifecycleObserver(this.lifecycleOwner, this.mapView, (DisposableEffectScope) p1);
        }
    }
}
