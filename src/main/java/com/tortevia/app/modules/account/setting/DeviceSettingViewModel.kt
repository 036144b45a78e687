package com.tortevia.app.modules.account.setting

import androidx.lifecycle.ViewModel
import com.tortevia.app.ntrip.NtripRepository
import com.tortevia.app.ntrip.mode.ConnectStatus
import com.tortevia.app.ntrip.mode.ConnectStatusModel
import com.tortevia.app.rtk.location.LocationPointUseCase
import com.tortevia.app.rtk.mode.LocationInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * Device setting screen state: the NTRIP link status, the phone fix and the RTK fix (null until
 * the first GGA and again after a GGA timeout).
 */
class DeviceSettingViewModel(
    ntripRepository: NtripRepository,
    locationPointUseCase: LocationPointUseCase,
) : ViewModel() {

    val connectStatus: StateFlow<ConnectStatusModel> = ntripRepository.geodNetConnectStatus

    val phoneLocationInfo: StateFlow<LocationInfo?> = locationPointUseCase.phoneLocationInfo

    val deviceLocationInfo: StateFlow<LocationInfo?> = locationPointUseCase.deviceLocationInfo

    val isInChain: StateFlow<Boolean> = locationPointUseCase.isInChain

    /**
     * Connects only when not already CONNECTED, as MainViewModel.observeNetworkChange does, so a
     * tap does not open a second session.
     */
    fun reconnect(connectNtrip: () -> Unit) {
        if (connectStatus.value.connectStatus != ConnectStatus.CONNECTED) {
            connectNtrip()
        }
    }
}
