/*
 * Declares the NTRIP link: connect with a callback for incoming bytes, send GGA NMEA sentences,
 * disconnect, and observe status.
 */
package com.tortevia.app.ntrip

import com.tortevia.app.ntrip.mode.ConnectStatusModel
import kotlinx.coroutines.flow.StateFlow

interface NtripRepository {
    companion object Factory

    val geodNetConnectStatus: StateFlow<ConnectStatusModel>
    suspend fun sendGGAToNtrip(nmeaString: String)
    suspend fun connectToNtrip(function1: (ByteArray) -> Unit)
    suspend fun disconnectNtrip()
}
