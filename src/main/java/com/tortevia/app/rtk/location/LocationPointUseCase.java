/*
 * Declares read-only state streams for phone and device location, bearing, speed, the movement
 * path and the isInChain flag, plus a call requesting a location point.
 */
package com.tortevia.app.rtk.location;

import com.tortevia.app.rtk.mode.LocationInfo;
import com.tortevia.app.rtk.mode.MovementLocationPointsList;

import kotlinx.coroutines.flow.StateFlow;

public interface LocationPointUseCase {
    Factory FACTORY = Factory.INSTANCE;

    StateFlow<LocationInfo> getPhoneLocationInfo();

    StateFlow<LocationInfo> getDeviceLocationInfo();

    void askGoogleLocationPoint();

    StateFlow<Float> getGpsBearing();

    StateFlow<Float> getGpsBearingDeg();

    StateFlow<Float> getSpeed();

    StateFlow<MovementLocationPointsList> getMotionLocationPonitsPath();

    StateFlow<Boolean> isInChain();
    
    
    /**
     * Has no members; its private constructor leaves INSTANCE, exposed as FACTORY, as the only
     * instance.
     */
    final class Factory {
        static final Factory INSTANCE = new Factory();
        private Factory() {
            // Private constructor to prevent instantiation
        }
    }
}
