/*
 * Exposes configuration, user info and a loading flag from the repositories as read-only
 * StateFlows, and forwards withdraw requests to UserRepository on viewModelScope.
 */
package com.tortevia.app.modules.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.service.repository.user.UserRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WithdrawViewModel(
    configRepository: ConfigRepository,
    val userRepository: UserRepository
) :
    ViewModel() {

    /**
     * Each flow is read once at construction, so the screen observes the repositories' own flows
     * directly.
     */
    val appConfigInfo: StateFlow<AppConfigInfo?> = configRepository.appConfigInfo
    val userInfoMode: StateFlow<UserInfoMode?> = userRepository.userInfoMode
    val loading: StateFlow<Boolean> = userRepository.loading

    /**
     * The withdraw call starts a coroutine and returns at once; its progress is visible only
     * through loading and userInfoMode. The coroutine is cancelled when the view model is cleared.
     */
    fun withdraw(symbols: List<String>) {
        viewModelScope.launch {
            userRepository.withdraw(symbols)
        }
    }

}
