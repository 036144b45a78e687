/*
 * Koin module that registers the Solana balance and wallet use cases as singletons, each built
 * through its Factory.
 */
package com.tortevia.app.solana

import org.koin.core.module.Module
import org.koin.dsl.module

val solanaModule: Module = module {

    single<SolanaBalanceUseCase> {
        SolanaBalanceUseCase.Factory.build(
            configRepository = get()
        )
    }

    // The wallet use case receives the balance singleton from this module, so both share one
    // instance.
    single<SolanaWalletUseCase> {
        SolanaWalletUseCase.Factory.build(
            configRepository = get(),
            geoPulseLiteRepository = get(),
            solanaBalanceUseCase = get(),
            userRepository = get()
        )
    }

}
