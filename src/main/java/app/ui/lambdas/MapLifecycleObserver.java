/*
 * Relays lifecycle events from a LifecycleOwner to one of two map lifecycle handlers. Each handler
 * receives the stored MapView, the owner and the event. classId 0 picks the first handler and
 * every other value picks the second.
 */
package app.ui.lambdas;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tortevia.app.modules.map.RememberMapViewLifecycleKt;
import com.tortevia.app.modules.map.RememberMapViewWithLifecycleKt;

import org.osmdroid.views.MapView;

public final class MapLifecycleObserver implements LifecycleEventObserver {
    // Selects which handler receives lifecycle events.
    public final int classId;
    public final MapView mapView;

    /**
     * Unlike the sibling classes, this constructor takes classId as its first parameter rather
     * than its last.
     */
    public MapLifecycleObserver(int classId, MapView mapView) {
        this.classId = classId;
        this.mapView = mapView;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.classId) {
            case 0:
                RememberMapViewLifecycleKt.onLifecycleEvent(this.mapView, lifecycleOwner, event);
                return;
            default:
                RememberMapViewWithLifecycleKt.onLifecycleEvent(this.mapView, lifecycleOwner, event);
                return;
        }
    }
}
