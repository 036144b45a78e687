/*
 * Holds the clue-reward screen state as read-only StateFlows and fills them from coroutines on an
 * IO scope. getCluesMyQuest publishes the quest summary and two task flags, and
 * getCluesQuestDetails loads the details for one chain. upgradeClues reads the last record of
 * those details, so it needs a details load to have finished first. Most repository failures
 * become error snackbars through geoPulseLiteRepository, while a failed details load only clears
 * the loading flag. The clue location is set either directly or from a hexagon id.
 */
package com.tortevia.app.modules.gameplay.clues

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.hexagon.H3UseCase
import com.tortevia.app.rtk.mode.LocationLatLng
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.gift.ChainLinkedCluesDetailsMode
import com.tortevia.app.service.repository.gift.ChainLinkedQuestDetailsMode
import com.tortevia.app.service.repository.gift.CluesDetails
import com.tortevia.app.service.repository.gift.GiftPackRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.atomic.AtomicInteger

class CluesRewardUseCaseImpl constructor(
    val h3UseCase: H3UseCase,
    val giftPackRepository: GiftPackRepository,
    val geoPulseLiteRepository: GeoPulseLiteRepository
) : CluesRewardUseCase {

    private val _loadingDataStatus = MutableStateFlow<Boolean>(true)
    override val loadingDataStatus = _loadingDataStatus.asStateFlow()

    private val _chainLinkedQuestDetails = MutableStateFlow<ChainLinkedQuestDetailsMode?>(null)
    override val chainLinkedQuestDetails = _chainLinkedQuestDetails.asStateFlow()

    private val _upgradingCluesDetails = MutableStateFlow<CluesDetails?>(null)
    override val upgradingCluesDetails = _upgradingCluesDetails.asStateFlow()

    private val _upgradingClues = MutableStateFlow<Boolean>(false)
    override val upgradingClues = _upgradingClues.asStateFlow()

    private val _cluesLatLng = MutableStateFlow<LocationLatLng?>(null)
    override val cluesLatLng = _cluesLatLng.asStateFlow()

    private val _cluesDetailsMode = MutableStateFlow<ChainLinkedCluesDetailsMode?>(null)
    override val cluesDetailsMode = _cluesDetailsMode.asStateFlow()

    private val _hasPendingTasksToUser = MutableStateFlow<Boolean>(false)
    override val hasPendingTasksToUser = _hasPendingTasksToUser.asStateFlow()

    private val _hasRemainingTasksToUser = MutableStateFlow<Boolean>(false)
    override val hasRemainingTasksToUser = _hasRemainingTasksToUser.asStateFlow()

    /**
     * SupervisorJob lets one failed launch finish without cancelling the other coroutines started
     * here.
     */
    private val cluesRewardScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Counts details requests; each call takes the next number, and only the coroutine holding the
     * latest number may publish.
     */
    private val detailsRequest = AtomicInteger()

    override fun getCluesMyQuest() {
        cluesRewardScope.launch {
            when(val result=giftPackRepository.getCluesMyQuest()){
                is Response.Success->{
                    _cluesDetailsMode.value=result.data
                    // Any mismatch counts as remaining, not only fewer. Two of three completed
                    // gives true. When both values are null, 0 equals 0, so the flag is false.
                    _hasRemainingTasksToUser.value=(result.data?.userCompletedNum ?: 0)!= (result.data?.dailyUserCompleteMaxNum ?: 0)
                    // A null or empty inProcess list counts as no pending tasks.
                    _hasPendingTasksToUser.value=(result.data?.inProcess?.size?:0)!= 0
                }
                is Response.Failure -> {
                    // A null message is sent to the snackbar as an empty string.
                    geoPulseLiteRepository.setSnackBarMessage(result.message ?: "", SnackBarLabel.ERROR)
                }
            }
        }
    }

    override fun getCluesQuestDetails(chainLinkedId:String) {
        // The number is taken before the launch, so the order of the numbers matches the order of
        // the calls rather than the order in which the coroutines start.
        val request = detailsRequest.incrementAndGet()
        cluesRewardScope.launch {
            // Skips the work if a newer call arrived before this coroutine started.
            if (request != detailsRequest.get()) return@launch
            _loadingDataStatus.value=true
            // Clears the previous chain's details so observers don't see them while the new load
            // is running.
            _chainLinkedQuestDetails.value=null
            val result=giftPackRepository.getCluesQuestDetails(chainLinkedId)
            // Checked again after the suspending call. For example, call A gets 1 and call B gets
            // 2; if A's result arrives later, 1 != 2, so A's data is dropped.
            if (request != detailsRequest.get()) return@launch
            when(result){
                is Response.Success->{
                    _loadingDataStatus.value=false
                    _chainLinkedQuestDetails.value=result.data
                }
                is Response.Failure->{
                    _loadingDataStatus.value=false
                }
            }
        }
    }

    override fun syncCluesHexagonId(hexagonId:String) {
        cluesRewardScope.launch {
        // Converts the H3 hexagon id to a coordinate pair and republishes it as a LocationLatLng.
        val latLng= h3UseCase.addressToLatLng(hexagonId)
            _cluesLatLng.value=LocationLatLng(latLng.lat,latLng.lng)
        }
    }

    override fun syncCluesLatLng(latLng: LocationLatLng?) {
        // A null value is published as it is and clears the location.
        _cluesLatLng.value=latLng
    }

    override fun upgradeClues(clueLevel: ClueLevel, amount: Int) {
        cluesRewardScope.launch {
            // Stays true for the whole request and is reset on both outcomes.
            _upgradingClues.value=true
            val record=chainLinkedQuestDetails.value?.records?.lastOrNull()
            // Requests the step after the last record, so a last index of 2 requests 3. With no
            // records, the index 0 is used and step 1 is requested.
            val currentIndex=(record?.index ?: 0) +1
            val id=(record?.chainLinkQuestID)?:""
            when(val result=giftPackRepository.upgradeClues(currentIndex, amount, id)){
                is Response.Success -> {
                    _upgradingClues.value=false
                    // Labels the result with the pre-upgrade record index, which is null when
                    // there were no records.
                    _upgradingCluesDetails.value=result.data?.copy(index = record?.index)

                }
                is Response.Failure -> {
                    _upgradingClues.value=false
                    geoPulseLiteRepository.setSnackBarMessage(result.message ?: "", SnackBarLabel.ERROR)
                }
            }
        }
    }
}
