/*
 * Registers a single GeoPulseLiteRepository in Koin, built from the Android context through the
 * Factory's build extension.
 */
package com.tortevia.app.base

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val geoPulseLiteModule: Module = module {
    single<GeoPulseLiteRepository> {
        GeoPulseLiteRepository.build(androidContext())
    }
}
