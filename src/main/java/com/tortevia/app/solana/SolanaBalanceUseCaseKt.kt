/*
 * Factory extension that builds the RPC-backed balance use case from a config repository.
 */
package com.tortevia.app.solana

import com.tortevia.app.service.repository.config.ConfigRepository

fun SolanaBalanceUseCase.Factory.build(
    configRepository: ConfigRepository
): SolanaBalanceUseCase {
    return SolanaBalanceUseCaseImpl(configRepository)
}
