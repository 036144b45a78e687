/*
 * Forwards clue-screen actions to the clue reward use case, the statistics use case and the
 * GeoPulseLite repository, and gives the UI their state flows. Each action runs in its own
 * coroutine on viewModelScope, so a call returns at once and stops if the ViewModel is cleared.
 * Results come back only through the shared flows, not as return values.
 */
package com.tortevia.app.modules.gameplay.clues

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.rtk.mode.LocationLatLng
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.gift.ChainLinkedQuestDetailsMode
import com.tortevia.app.service.repository.gift.CluesDetails
import com.tortevia.app.usecase.StatisticsUseCase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CluesRewardViewModel(
    val shareStatisticsUseCase: StatisticsUseCase,
    val cluesRewardUseCase: CluesRewardUseCase,
    val configRepository: ConfigRepository,
    val geoPulseLiteRepository: GeoPulseLiteRepository,
) : ViewModel() {

    /**
     * These fields point at the same flow objects the use case and config repository hold, so any
     * value they emit shows up here with nothing copied.
     */
    val chainLinkedQuestDetails: StateFlow<ChainLinkedQuestDetailsMode?> = cluesRewardUseCase.chainLinkedQuestDetails
    val upgradingCluesDetails: StateFlow<CluesDetails?> = cluesRewardUseCase.upgradingCluesDetails
    val loadingDataStatus: StateFlow<Boolean> = cluesRewardUseCase.loadingDataStatus
    val upgradingClues: StateFlow<Boolean> = cluesRewardUseCase.upgradingClues
    val hasRemainingTasksToUser: StateFlow<Boolean> = cluesRewardUseCase.hasRemainingTasksToUser
    val appConfigInfo: StateFlow<AppConfigInfo?> = configRepository.appConfigInfo

    fun getCluesMyQuest() {
        viewModelScope.launch {
            cluesRewardUseCase.getCluesMyQuest()
        }
    }

    fun getCluesQuestDetails(chainLinkedId: String?) {
        viewModelScope.launch {
            // A null or empty id skips the request, and no flow changes.
            if (!chainLinkedId.isNullOrEmpty()) {
                cluesRewardUseCase.getCluesQuestDetails(chainLinkedId)
            }
        }
    }

    fun shareStatistics() {
        viewModelScope.launch {
            shareStatisticsUseCase.shareStatistics(6, 1)
        }
    }

    fun upgradeClues(clueLevel: ClueLevel, amount: Int) {
        viewModelScope.launch {
            cluesRewardUseCase.upgradeClues(clueLevel, amount)
        }
    }

    fun syncCluesLatLng(locationLatLng: LocationLatLng?) {
        viewModelScope.launch {
            cluesRewardUseCase.syncCluesLatLng(locationLatLng)
        }
    }

    fun syncOpenDigView() {
        viewModelScope.launch {
            // This sets the dig dialog flag to true; nothing in this class sets it back to false.
            geoPulseLiteRepository.setDigDialogStatus(true)
        }
    }
}
