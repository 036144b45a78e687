/*
 * Builds a UserRepository by handing both network sources and both GeoPulseLite repositories to
 * UserRepositoryImpl. JvmName exposes these top-level functions to Java as class UserRepositoryKt
 * rather than UserRepositoryKtKt.
 */
@file:JvmName("UserRepositoryKt")

package com.tortevia.app.service.repository.user

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.service.repository.auth.AuthNetworkSource

fun UserRepository.Factory.build(
    userNetworkSource: UserNetworkSource,
    authNetworkSource: AuthNetworkSource,
    geoPulseLiteRepository: GeoPulseLiteRepository,
    geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository
): UserRepository {
    // Each call creates a new instance, with the dependencies passed through by name.
    return UserRepositoryImpl(
        userNetworkSource = userNetworkSource,
        authNetworkSource = authNetworkSource,
        geoPulseLiteRepository = geoPulseLiteRepository,
        geoPulseLiteStoreRepository = geoPulseLiteStoreRepository
    )
}
