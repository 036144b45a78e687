/*
 * Gathers the app's Koin modules into the single list appModule, which is loaded as one unit.
 */
package com.tortevia.app.koin

import com.tortevia.app.base.geoPulseLiteModule
import com.tortevia.app.datastore.dataStoreModule
import com.tortevia.app.hexagon.h3Module
import com.tortevia.app.ntrip.ntripModule
import com.tortevia.app.rtk.location.locationModule
import com.tortevia.app.rtk.rtkModule
import com.tortevia.app.service.networkModule
import com.tortevia.app.solana.solanaModule
import com.tortevia.app.usecase.useCaseModule

/**
 * A definition in one module can depend on one in another, because Koin resolves dependencies when
 * an instance is first requested, not when the modules are loaded.
 */
val appModule = listOf(
    koinViewModule, geoPulseLiteModule, dataStoreModule, ntripModule, networkModule,
    rtkModule, locationModule, h3Module, solanaModule, useCaseModule
)
