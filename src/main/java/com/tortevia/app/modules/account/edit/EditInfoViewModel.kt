/*
 * Links the account editing screen to the user and config repositories. Three read-only flows are
 * passed straight through, and two actions launch repository calls in viewModelScope. Those calls
 * are cancelled when the ViewModel is cleared and return nothing, so any outcome can only be
 * observed through the flows.
 */
package com.tortevia.app.modules.account.edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserBasicInfoMode
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.service.repository.user.UserRepository

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

class EditInfoViewModel(val userRepository: UserRepository,
                        val configRepository: ConfigRepository) : ViewModel() {

         /**
          * These point at the repositories' own flows instead of collecting them, so the ViewModel
          * holds no state of its own.
          */
         val appConfigInfo: StateFlow<AppConfigInfo?> = configRepository.appConfigInfo
         val userInfo: StateFlow<UserInfoMode?> = userRepository.userInfoMode
         val setupSuccess: StateFlow<Boolean?> = userRepository.setupSuccess

         fun setSetupSuccess() {
            viewModelScope.launch {
                userRepository.setSetupSuccess()
            }
        }

        /**
         * The call runs in viewModelScope without waiting, and the constant 1 is passed to
         * seUserInfo unchanged.
         */
        fun setUserInfo(mode: UserBasicInfoMode) {
            viewModelScope.launch {
                userRepository.seUserInfo(mode, 1)
            }
        }

}
