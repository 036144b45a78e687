/*
 * Adapts NtripNetworkSource to NtripRepository by turning its status callback into a StateFlow
 * that starts as UNKNOWN and by forwarding connect, disconnect and GGA calls.
 */
package com.tortevia.app.ntrip

import com.tortevia.app.ntrip.mode.ConnectStatus
import com.tortevia.app.ntrip.mode.ConnectStatusModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class NtripRepositoryImpl(
    val ntripNetworkSource: NtripNetworkSource,
    val connectivityManagerRepository: ConnectivityManagerRepository
): NtripRepository {
    private val _geodNetConnectStatus = MutableStateFlow(ConnectStatusModel(ConnectStatus.UNKNOWN, "Disconnected"))
    override val geodNetConnectStatus = _geodNetConnectStatus.asStateFlow()
    override suspend fun connectToNtrip(function: (ByteArray) -> Unit) {
        // Without a network the call returns silently and the status stays unchanged.
        if (!connectivityManagerRepository.isNetworkAvailable()) {
            return

        }

        // Despite being a suspend function, this call blocks until the source stops.
        ntripNetworkSource.startConnect(function) {
            _geodNetConnectStatus.value = it
        }
    }

    override suspend fun disconnectNtrip() {
        ntripNetworkSource.stopConnect()
    }

    override suspend fun sendGGAToNtrip(deviceGGA: String) {
        ntripNetworkSource.sendGGAToNtrip(deviceGGA)
    }


}
