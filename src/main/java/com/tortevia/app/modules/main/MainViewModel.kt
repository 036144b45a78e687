/*
 * Exposes theme, snackbar, version, chain, campaign and notes state as flows passed through from
 * injected repositories, and drives the app's startup work. init launches the config, version,
 * user and campaign fetches and the Google location point request. It also starts a five-minute
 * critical hit poll and begins watching connectivity. Each network change decides whether to start
 * the NTRIP connection, whose job forwards correction bytes to the RTK processor while the device
 * is not in chain. onCleared stops the poll, releases the RTK processor and unregisters the
 * network monitor.
 */
package com.tortevia.app.modules.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarModel
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.datastore.SharePreferenceRepostory
import com.tortevia.app.modules.map.notes.NotesUseCase
import com.tortevia.app.ntrip.ConnectivityManagerRepository
import com.tortevia.app.ntrip.NtripRepository
import com.tortevia.app.ntrip.mode.ConnectStatus
import com.tortevia.app.ntrip.mode.ConnectStatusModel
import com.tortevia.app.rtk.RtkProcessorRepository
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.service.repository.campaign.CampaignRepository
import com.tortevia.app.service.repository.campaign.HighMultipleList
import com.tortevia.app.service.repository.config.AppVersionInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.gift.NotesOpenInfoMode
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.app.usecase.StatisticsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel(
    geoPulseLiteRepository: GeoPulseLiteRepository,
    geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository,
    notesUseCase: NotesUseCase,
    private val shareStatisticsUseCase: StatisticsUseCase,
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository,
    private val campaignRepository: CampaignRepository,
    private val ntripRepository: NtripRepository,
    private val rtkProcessorRepository: RtkProcessorRepository,
    private val locationPointUseCase: LocationPointUseCase,
    private val connectivityRepository: ConnectivityManagerRepository,
    private val sharePreferenceRepostory: SharePreferenceRepostory,
) : ViewModel() {

    val themeType: Flow<String> = geoPulseLiteStoreRepository.themeType

    /**
     * Read from preferences once at construction; setFirstOpen updates both this flow and the
     * stored value so they stay in step.
     */
    private val _isFirstOpen = MutableStateFlow(sharePreferenceRepostory.firstOpen)
    val isFirstOpen: StateFlow<Boolean> = _isFirstOpen.asStateFlow()

    private val _ruleAgreementPending = MutableStateFlow(sharePreferenceRepostory.ruleAgreementPending)
    val ruleAgreementPending: StateFlow<Boolean> = _ruleAgreementPending.asStateFlow()

    val snackBarModel: StateFlow<SnackBarModel?> = geoPulseLiteRepository.snackbar

    val appVersionInfo: StateFlow<AppVersionInfo?> = configRepository.appVersionInfo

    /**
     * Read only by observeNetworkChange, to avoid reconnecting when the status is already
     * CONNECTED.
     */
    private val ntripConnectStatus: StateFlow<ConnectStatusModel> =
        ntripRepository.geodNetConnectStatus

    private fun askGoogleLocationPoint() {
        locationPointUseCase.askGoogleLocationPoint()
    }

    fun shareStatistics(platform: Int) {
        viewModelScope.launch {
            shareStatisticsUseCase.shareStatistics(3, platform)
        }
    }

    private fun getAppConfig() {
        viewModelScope.launch {
            configRepository.baseConfig()
        }
    }

    private fun getAppVersion() {
        viewModelScope.launch {
            configRepository.appVersion()
        }
    }

    private fun getCampaignList() {
        viewModelScope.launch {
            campaignRepository.getCampaignList()
        }
    }

    /**
     * Loop flag for getCriticalHitList; onCleared sets it false to end the loop.
     */
    private val _polling = MutableStateFlow(true)
    private val polling = _polling.asStateFlow()

    // Refreshes the critical hit list every five minutes until polling is switched off
    private fun getCriticalHitList() {
        viewModelScope.launch {
            // Set true on entry, so each call to this method starts its own loop even after an
            // earlier one was stopped.
            _polling.value = true
            while (polling.value) {
                campaignRepository.getCriticalHitList()
                // 5 * 60 * 1000 = 300000 ms; the flag is only rechecked after this wait, so a stop
                // takes effect at the next check.
                delay(5 * 60 * 1000)
            }
        }
    }

    private fun getUserInfo() {
        viewModelScope.launch {
            userRepository.geUserInfo()
        }
    }

    private fun observeNetworkChange() {
        viewModelScope.launch {
            connectivityRepository.registerNetworkMonitor()
            // On each emission, a connected network with NTRIP not CONNECTED (for example
            // DISCONNECTED after an outage) calls connectNtrip, while a lost network disconnects
            // NTRIP.
            connectivityRepository.networkStatus.collect { isConnected ->
                if (isConnected) {
                    if (ntripConnectStatus.value.connectStatus != ConnectStatus.CONNECTED){
                        connectNtrip()
                    }
                } else {
                    ntripRepository.disconnectNtrip()
                }
            }
        }
    }


    private var ntripJob: Job? = null

    fun connectNtrip() {
        // Cancelling the previous job keeps a single collector of isInChain; otherwise every
        // reconnect would add another collector issuing its own connect and disconnect calls.
        ntripJob?.cancel()
        ntripJob = viewModelScope.launch(Dispatchers.IO) {
            // As a StateFlow, isInChain replays its current value first and keeps emitting until
            // the job is cancelled. False connects and passes each received byte block to
            // sendRtcmData, and true disconnects.
            locationPointUseCase.isInChain.collect {
                if (!it) {
                    ntripRepository.connectToNtrip { bytes ->
                        rtkProcessorRepository.sendRtcmData(bytes)
                    }
                } else {
                    ntripRepository.disconnectNtrip()
                }
            }
        }
    }

    fun init() {
        viewModelScope.launch {
            // Each helper launches its own child coroutine, so the fetches run concurrently and
            // this coroutine finishes without waiting for them.
            askGoogleLocationPoint()
            getAppConfig()
            getAppVersion()

            getUserInfo()

            getCampaignList()
            getCriticalHitList()

            observeNetworkChange()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the polling loop; viewModelScope is also cancelled on clearing, which interrupts
        // any pending delay.
        _polling.value = false
        rtkProcessorRepository.release()
        connectivityRepository.unregisterNetworkMonitor()
    }

    fun setAgreeRule() {
        // The in-memory flow is updated before persisting, so collectors see the change at once;
        // the stored false keeps it after restart.
        _ruleAgreementPending.value = false
        sharePreferenceRepostory.setRuleAgreementPending(false)
    }

    fun setFirstOpen() {
        _isFirstOpen.value = false
        sharePreferenceRepostory.setFirstOpen(false)
    }

    /**
     * The same flow that connectNtrip collects to decide between connecting and disconnecting.
     */
    val isInChain: StateFlow<Boolean> = locationPointUseCase.isInChain

    val multipleDetailList: StateFlow<HighMultipleList> = campaignRepository.multipleDetailList

    val notesOpenInfoMode: StateFlow<List<NotesOpenInfoMode>> = notesUseCase.receiveMessage

}
