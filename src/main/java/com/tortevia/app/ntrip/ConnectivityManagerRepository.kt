/*
 * Declares network monitoring: a Boolean status flow, paired register and unregister calls, and
 * two instant checks.
 */
package com.tortevia.app.ntrip

import kotlinx.coroutines.flow.StateFlow

interface ConnectivityManagerRepository {
    companion object Factory

    val networkStatus: StateFlow<Boolean>
    fun registerNetworkMonitor()
    fun unregisterNetworkMonitor()
    fun isNetworkAvailable(): Boolean
    fun hasActiveInternet(): Boolean
}
