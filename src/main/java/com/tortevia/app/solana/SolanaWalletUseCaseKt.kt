/*
 * Creates the wallet use case by passing its four dependencies positionally to
 * SolanaWalletUseCaseImpl, so their order must match that constructor; @file:JvmName sets the Java
 * class name that holds this function.
 */
@file:JvmName("SolanaWalletUseCaseKt")

package com.tortevia.app.solana

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserRepository

fun SolanaWalletUseCase.Factory.build(
    configRepository: ConfigRepository,
    geoPulseLiteRepository: GeoPulseLiteRepository,
    solanaBalanceUseCase: SolanaBalanceUseCase,
    userRepository: UserRepository
): SolanaWalletUseCase = SolanaWalletUseCaseImpl(
    configRepository,
    geoPulseLiteRepository,
    solanaBalanceUseCase,
    userRepository
)
