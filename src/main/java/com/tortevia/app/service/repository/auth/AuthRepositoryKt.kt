/*
 * Builds AuthRepository through a Factory extension, so AuthRepositoryImpl stays internal while
 * callers pass in its three dependencies.
 */
package com.tortevia.app.service.repository.auth

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.service.repository.user.UserRepository

internal fun AuthRepository.Factory.build(
    userRepository: UserRepository,
    authNetworkSource: AuthNetworkSource,
    geoPulseLiteRepository: GeoPulseLiteRepository
): AuthRepository = AuthRepositoryImpl(
    userRepository = userRepository,
    authNetworkSource = authNetworkSource,
    geoPulseLiteRepository = geoPulseLiteRepository
)
