/*
 * Keeps the leaderboard screen's state and passes the repository's flows through to the UI.
 * initData starts a loop that requests the leaderboard every 5 seconds, and stopPolling ends it.
 * setLeaderboardType clears the data and fetches once. For REGION it first turns the current
 * location into an H3 cell address. The loop reads _leaderboardType and _hexagonId on every pass,
 * so a type change also redirects the polls that follow.
 */
package com.tortevia.app.modules.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.hexagon.H3UseCase
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.leaderboard.LeaderboardInfoMode
import com.tortevia.app.service.repository.leaderboard.LeaderboardRepository
import com.tortevia.app.service.repository.user.UserInfoMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class LeaderboardViewModel(
    configRepository: ConfigRepository,
    val leaderboardRepository: LeaderboardRepository,
    val geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository,
    val h3UseCase: H3UseCase,
    val locationPointUseCase: LocationPointUseCase,
) : ViewModel() {

    val themeType: Flow<String> = geoPulseLiteStoreRepository.themeType

    val userInfo: Flow<UserInfoMode?> = geoPulseLiteStoreRepository.userInfo

    val appConfigInfo: StateFlow<AppConfigInfo?> = configRepository.appConfigInfo

    val leaderboardList: StateFlow<ArrayList<LeaderboardInfoMode>> = leaderboardRepository.leaderboardList

    val userRankingData: StateFlow<LeaderboardInfoMode> = leaderboardRepository.userRankingData

    /**
     * The loop checks this flag only before each request, so setting it false ends polling after
     * the current 5-second wait.
     */
    private val _polling = MutableStateFlow(true)

    val polling = _polling.asStateFlow()

    private val _leaderboardType = MutableStateFlow(LeaderboardType.GIFT)

    val leaderboardType = _leaderboardType.asStateFlow()

    /**
     * Holds the last computed cell address, which is used as the REGION request key.
     */
    private val _hexagonId = MutableStateFlow("")

    val hexagonId = _hexagonId.asStateFlow()

    /**
     * Keeps a reference to the single running loop so initData can replace it.
     */
    private var pollingJob: Job? = null

    fun initData() {
        // Cancels any earlier loop so repeated initData calls never run two loops at once.
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            // Set back to true so polling restarts after an earlier stopPolling.
            _polling.value = true
            while (polling.value) {
                // The key is chosen on each pass: REGION sends hexagonId and every other type
                // sends its enum name, for example GIFT sends "GIFT".
                leaderboardRepository.getLeaderboard(
                    when (leaderboardType.value) {
                        LeaderboardType.REGION -> hexagonId.value
                        else -> leaderboardType.value.name
                    },
                )
                delay(5000)
            }
        }
    }

    fun setLeaderboardType(type: LeaderboardType) {
        // The type is set before the coroutine starts, so the polling loop picks up the new key
        // even if this fetch has not run yet.
        _leaderboardType.value = type
        viewModelScope.launch {
            leaderboardRepository.resetLeaderboardData()
            when (type) {
                LeaderboardType.REGION -> {
                    // firstOrNull returns a StateFlow's current value, and a null config falls
                    // back to a default AppConfigInfo.
                    val appConfigInfo = appConfigInfo.firstOrNull() ?: AppConfigInfo()
                    // Device location is used first, with phone location as the fallback; if both
                    // are null, hexagonId keeps its previous value.
                    locationPointUseCase.deviceLocationInfo.value.run {
                        this ?: locationPointUseCase.phoneLocationInfo.value
                    }?.run {
                        _hexagonId.value = h3UseCase.latLngToCellAddress(
                            this.latitude,
                            this.longitude,
                            appConfigInfo.giftPack.regionLeaderboardResolution,
                        )
                    }
                    // Fetches at once instead of waiting up to 5 s for the next poll.
                    leaderboardRepository.getLeaderboard(hexagonId.value)
                }

                else -> leaderboardRepository.getLeaderboard(leaderboardType.value.name)
            }
        }
    }

    fun stopPolling() {
        // The job is not cancelled; the loop exits at its next flag check.
        _polling.value = false
    }
}
