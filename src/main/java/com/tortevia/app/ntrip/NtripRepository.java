package com.tortevia.app.ntrip;

import com.tortevia.app.ntrip.mode.ConnectStatusModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public interface NtripRepository {
    Factory FACTORY = Factory.INSTANCE;

    StateFlow<ConnectStatusModel> getGeodNetConnectStatus();

    /**
     * This is the Java form of a Kotlin suspend function: the call may return a suspension marker
     * rather than the result.
     */
    Object sendGGAToNtrip(String nmeaString, Continuation<? super kotlin.Unit> continuation);


    Object connectToNtrip(Function1<? super byte[], kotlin.Unit> function1, Continuation<? super kotlin.Unit> continuation);


    Object disconnectNtrip(Continuation<? super kotlin.Unit> continuation);


    
    final class Factory {
        static final Factory INSTANCE = new Factory();
        private Factory() {
            // Private constructor to prevent instantiation
        }
    }
}
