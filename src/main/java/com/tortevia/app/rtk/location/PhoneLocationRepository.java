package com.tortevia.app.rtk.location;

import com.tortevia.app.rtk.mode.LocationInfo;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Same flows as LocationPointUseCase apart from the device location and path; here the phone
 * position is named getPhoneLocation.
 */
public interface PhoneLocationRepository {
    Factory FACTORY = Factory.INSTANCE;

    StateFlow<LocationInfo> getPhoneLocation();
    
    void askGoogleLocationPoint();
    
    StateFlow<Float> getGpsBearing();
    
    StateFlow<Float> getGpsBearingDeg();
    
    StateFlow<Float> getSpeed();
    
    StateFlow<Boolean> isInChain();
    
    
    final class Factory {
        static final Factory INSTANCE = new Factory();
        private Factory() {
            // Private constructor to prevent instantiation
        }
    }
}
