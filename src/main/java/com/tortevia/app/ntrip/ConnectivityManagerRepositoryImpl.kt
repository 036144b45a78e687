/*
 * Publishes whether any internet-capable network is up as a StateFlow, and answers one-off
 * connectivity checks on demand. After registerNetworkMonitor, the callback adds and removes
 * networks in a shared set and recomputes the flag from it; unregisterNetworkMonitor stops those
 * updates. hasActiveInternet is separate from the flow: it checks the active network's
 * capabilities, then makes a blocking socket probe.
 */
package com.tortevia.app.ntrip

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.tortevia.app.utils.LogUtils

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectivityManagerRepositoryImpl(
    private val connectivityManager: ConnectivityManager
) : ConnectivityManagerRepository {

    /**
     * Starts true, so collectors see "connected" until a loss is actually reported.
     */
    private val _networkStatus = MutableStateFlow(true)
    override val networkStatus: StateFlow<Boolean> = _networkStatus.asStateFlow()

    /**
     * The networks with internet that are up; the flag turns false only when the last one is lost,
     * so losing Wi-Fi while mobile data stays up keeps it true.
     */
    private val availableNetworks = mutableSetOf<Network>()
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // 网络恢复
            availableNetworks.add(network)
            // Set to true on any arrival without consulting the set.
            _networkStatus.value = true
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // 网络断开
            availableNetworks.remove(network)
            // A loss for a network that was never added leaves the set unchanged, so the flag is
            // just recomputed from what remains.
            _networkStatus.value = availableNetworks.isNotEmpty()
            LogUtils.d("NetworkMonitor 网络已断开")
        }
    }

    override fun isNetworkAvailable(): Boolean {
        // Only the system's default active network is checked here, not the networks tracked in
        // the set.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun registerNetworkMonitor() {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) // 监听外网连接
            .build()

        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    override fun unregisterNetworkMonitor() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Blocks the calling thread for up to 1500 ms while connecting to a fixed address on port 53;
     * any IOException, including a timeout, yields false.
     */
    private fun isInternetAccessible(): Boolean {
        return try {
            Socket().use { socket ->
                val address = InetSocketAddress("8.8.8.8", 53)
                // 设置超时时间（毫秒）
                socket.connect(address, 1500)
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    override fun hasActiveInternet(): Boolean {
        // The && short-circuits, so the socket probe runs only when the active network reports
        // internet capability.
        return isNetworkAvailable() && isInternetAccessible()
    }
}
