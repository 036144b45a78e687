package app.map.listeners;

import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.tortevia.app.modules.map.osm.MarkerOperatorKt;
import com.tortevia.app.service.repository.gift.GiftPackInfoByHexagon;

import kotlin.jvm.functions.Function2;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

/**
 * Listener for marker clicks on the map and for cancellation signals.
 */
public final class MarkerClickCancelListener implements Marker.OnMarkerClickListener, CancellationSignal.OnCancelListener {
    /**
     * One class serves two interfaces, so the field types depend on which use the caller built it
     * for. Nothing checks them at construction.
     */
    public final Object handler;
    public final Object giftPack;
    public final Object point;

    /**
     * Constructor of the class.
     *
     * @param handler  The click handler, or the first runnable when used for cancellation
     * @param giftPack The gift pack object, or the transition when used for cancellation
     * @param point    The point object, or the second runnable when used for cancellation
     */
    public MarkerClickCancelListener(final Object handler, final Object giftPack, final Object point) {
        this.handler = handler;
        this.giftPack = giftPack;
        this.point = point;
    }

    /**
     * Triggered when a marker is clicked.
     *
     * @param marker  The marker clicked
     * @param mapView The map view where the marker is located
     * @return The result of the click handling
     */
    @Override
    public boolean onMarkerClick(final Marker marker, final MapView mapView) {
        // This works only for click instances, where handler is a Function2, giftPack a
        // GiftPackInfoByHexagon and point a GeoPoint. An instance built for cancellation throws
        // ClassCastException here.
        return MarkerOperatorKt.onGiftMarkerClick((Function2) handler,
                (GiftPackInfoByHexagon) giftPack, (GeoPoint) point, marker, mapView);
    }

    /**
     * Triggered when the cancellation signal is cancelled.
     */
    @Override
    public void onCancel() {
        // This works only for cancellation instances, built with two Runnables around a
        // Transition. A click-listener instance fails these casts.
        FragmentTransitionSupport.a((Runnable) handler, (Transition) giftPack, (Runnable) point);
    }
}
