/*
 * Registers Koin singletons for RTK processing and GGA analysis. The processor repository pulls
 * its NtripRepository and GGAAnalyzeRepository from the same container when it is first created.
 */
package com.tortevia.app.rtk

import com.tortevia.app.ntrip.NtripRepository
import com.tortevia.app.rtk.nmea.GGAAnalyzeRepository
import com.tortevia.app.rtk.nmea.GGAAnalyzeRepositoryImpl
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

val rtkModule: Module = module {
    single<RtkProcessorRepository> { provideRtkProcessorRepository(this, it) }
    // Declaration order does not matter, because Koin resolves dependencies lazily when a
    // singleton is first requested.
    single<GGAAnalyzeRepository> { provideGGAAnalyzeRepository(this, it) }
}

private fun provideRtkProcessorRepository(scope: Scope, holder: ParametersHolder): RtkProcessorRepository {
    return RtkProcessorRepositoryImpl(
        scope.get<NtripRepository>(),
        scope.get<GGAAnalyzeRepository>(),
    )
}

private fun provideGGAAnalyzeRepository(scope: Scope, holder: ParametersHolder): GGAAnalyzeRepository {
    return GGAAnalyzeRepositoryImpl()
}
