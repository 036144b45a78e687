/*
 * Adds a Factory build function that returns the ConnectivityManager-backed implementation.
 */
package com.tortevia.app.ntrip

import android.net.ConnectivityManager

fun ConnectivityManagerRepository.Factory.build(
    connectivityManager: ConnectivityManager
): ConnectivityManagerRepository {
    return ConnectivityManagerRepositoryImpl(connectivityManager)
}
