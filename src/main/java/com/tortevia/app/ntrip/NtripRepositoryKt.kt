/*
 * Factory extension that builds an NtripRepository by wrapping both arguments in
 * NtripRepositoryImpl.
 */
package com.tortevia.app.ntrip

fun NtripRepository.Factory.build(ntripNetworkSource: NtripNetworkSource, connectivityManagerRepository: ConnectivityManagerRepository): NtripRepository {
    return NtripRepositoryImpl(ntripNetworkSource, connectivityManagerRepository)
}
