/*
 * Koin module wiring the NTRIP source and repository and the connectivity services.
 * NtripNetworkSource is rebuilt on each injection, while the other entries are shared singletons.
 * The ConnectivityManager comes from androidContext, so startKoin must supply a context.
 */
package com.tortevia.app.ntrip

import android.content.Context
import android.net.ConnectivityManager

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val ntripModule = module {
    factory { NtripNetworkSource(get()) }
    single<NtripRepository> { NtripRepository.build(get(),get()) }
    single<ConnectivityManager> { androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    single<ConnectivityManagerRepository> { ConnectivityManagerRepository.build(get<ConnectivityManager>()) }
}
