/*
 * Registers Koin singletons for the phone location repository and for the location use case that
 * combines both repositories.
 */
package com.tortevia.app.rtk.location

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val locationModule = module {
    single<PhoneLocationRepository> {
        PhoneLocationRepository.build(
            androidContext(),
            get()
        )
    }
    single<LocationPointUseCase> {
        LocationPointUseCase.build(
            ggaAnalyzeRepository = get(),
            phoneLocationRepository = get()
        )
    }
}
