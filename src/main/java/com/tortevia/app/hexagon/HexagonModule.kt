package com.tortevia.app.hexagon

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Koin module providing H3Repository and H3UseCase singletons.
 */
val h3Module = module {

    /**
     * Provides an instance of H3Repository.
     */
    single<H3Repository> { provideH3Repository(this, it) }

    /**
     * Provides an instance of H3UseCase.
     */
    single<H3UseCase> { provideH3UseCase(this, it) }
}


/**
 * Provides an instance of H3Repository.
 *
 * @param scope The Koin scope.
 * @param holderParams Parameters holder.
 * @return H3Repository instance.
 */
private fun provideH3Repository(
    scope: Scope,
    holderParams: ParametersHolder
): H3Repository = H3RepositoryImpl()

/**
 * Provides an instance of H3UseCase.
 *
 * @param scope The Koin scope.
 * @param holderParams Parameters holder.
 * @return H3UseCase instance.
 */
private fun provideH3UseCase(scope: Scope, holderParams: ParametersHolder): H3UseCase {
    // Resolves the singleton repository from the same scope. Because the use case is also declared
    // single, initH3 runs once per Koin container.
    val h3Repository = scope.get<H3Repository>()
    return H3UseCase.Factory.build(h3Repository)
}
