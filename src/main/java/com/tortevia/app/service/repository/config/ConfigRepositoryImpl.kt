/*
 * Fetches version info and base config from the network source and publishes them through state
 * flows; baseConfig also caches the config's theme in the data store and retries itself on
 * failure.
 */
package com.tortevia.app.service.repository.config

import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.service.common.base.Response
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConfigRepositoryImpl(
    val configNetworkSource: ConfigNetworkSource,
    val dataStoreRepository: GeoPulseLiteStoreRepository
) : ConfigRepository {
    private val _appConfigInfo: MutableStateFlow<AppConfigInfo?> = MutableStateFlow(null)
    override val appConfigInfo: StateFlow<AppConfigInfo?> = _appConfigInfo.asStateFlow()

    /**
     * Starts at a default instance, not null, so this class never publishes null.
     */
    private val _appVersionInfo: MutableStateFlow<AppVersionInfo> =
        MutableStateFlow(AppVersionInfo())
    override val appVersionInfo: StateFlow<AppVersionInfo> = _appVersionInfo.asStateFlow()

    private val _retryNum = MutableStateFlow(0)
    private val retryNum = _retryNum.asStateFlow()
    override suspend fun appVersion() {
        // Second argument is the current Unix time in seconds.
        val request = AppVersionRequest(13, System.currentTimeMillis() / 1000)
        when (val response = configNetworkSource.appVersion(request)) {
            is Response.Success -> {
                _appVersionInfo.value = response.data ?: AppVersionInfo()
            }
            else -> {

            }
        }
    }

    override suspend fun baseConfig() {
        // Never reset here, so attempts count across calls: the first failing call tries five
        // times (counter 1 to 5), and later failing calls try once.
        this._retryNum.value = retryNum.value + 1
        when (val response = configNetworkSource.baseConfig()) {
            is Response.Success -> {
                _appConfigInfo.value = response.data
               val theme= response.data?.theme?: ""
                dataStoreRepository.cacheThemeType(theme.trim())
            }
            is Response.Failure -> {
                if(retryNum.value > 4) {
                    return
                }
                baseConfig()
            }
        }
    }
}
