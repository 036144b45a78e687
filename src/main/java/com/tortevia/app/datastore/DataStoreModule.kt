/*
 * Registers Koin singletons for the storage repositories, each built from the Android context,
 * plus a file use case whose dependency is resolved by get().
 */
package com.tortevia.app.datastore

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val dataStoreModule: Module = module {
    single { SharePreferenceRepostory.build(androidContext()) }
    single { GeoPulseLiteStoreRepository.build(androidContext()) }
    single { FileManageRepository.build(androidContext()) }

    single { FileManageUseCase.build(get()) }
}
