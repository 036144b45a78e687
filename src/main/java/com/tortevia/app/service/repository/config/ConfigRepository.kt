/*
 * Contract for app configuration: two state flows expose the latest config and version info, which
 * the suspend refresh functions fill; Factory.build returns the implementing class.
 */
package com.tortevia.app.service.repository.config

import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import kotlinx.coroutines.flow.StateFlow

interface ConfigRepository {
    val appConfigInfo: StateFlow<AppConfigInfo?>
    val appVersionInfo: StateFlow<AppVersionInfo?>
    suspend fun appVersion()
    suspend fun baseConfig()

    companion object Factory
}

fun ConfigRepository.Factory.build(
    configNetworkSource: ConfigNetworkSource,
    dataStoreRepository: GeoPulseLiteStoreRepository
): ConfigRepository = ConfigRepositoryImpl(configNetworkSource,dataStoreRepository)
