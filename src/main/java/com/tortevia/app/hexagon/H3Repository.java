package com.tortevia.app.hexagon;

import com.uber.h3core.util.LatLng;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Continuation-taking methods are Kotlin suspend functions and must be called from a coroutine.
 */
public interface H3Repository {

    void initH3();

    /**
     * res is an H3 resolution, 0 to 15.
     */
    Object latLngToCellAddress(double lat, double lng, int res, Continuation<? super String> $completion);

    Object cellAddressToLatLng(String addressHex, Continuation<? super LatLng> $completion);

    Object latLngToCell(double lat, double lng, Continuation<? super Long> $completion);

    Object cellToBoundary(String addressHex, Continuation<? super List<? extends LatLng>> $completion);

    void setResolution(int res);

    Object polygonToCellAddresses(ArrayList<LatLng> boundaryPoints, int res, Continuation<? super List<String>> $completion);

    Object cellAddressToPolygonAddress(String cellAddress, Continuation<? super List<String>> $completion);
}
