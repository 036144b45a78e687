/*
 * Exposes repository state to the swap screen and forwards its actions to UserRepository in
 * viewModelScope coroutines. Config, user info, price list, swap loading and swap result are the
 * repositories' own StateFlows re-exposed as they are, so the screen watches repository-owned
 * state. Only the token-picker visibility is held here. Construction immediately requests prices,
 * so the price list starts loading before the screen collects it.
 */
package com.tortevia.app.modules.account.swap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.TokenToGeodPriceList
import com.tortevia.app.service.repository.user.UserInfoMode
import com.tortevia.app.service.repository.user.UserRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SwapTokenViewModel(configRepository: ConfigRepository, val userRepository: UserRepository) : ViewModel() {

    val appConfigInfo: StateFlow<AppConfigInfo?> = configRepository.appConfigInfo
    val userInfo: StateFlow<UserInfoMode?> = userRepository.userInfoMode
    private val _showSelectToken = MutableStateFlow(false)
    val showSelectToken: StateFlow<Boolean> = _showSelectToken.asStateFlow()
    val tokenToGeodPriceList: StateFlow<TokenToGeodPriceList?> = userRepository.tokenToGeodPriceList
    val swapLoading: StateFlow<Boolean> = userRepository.swapLoading
    val swapSuccess: StateFlow<Boolean?> = userRepository.swapSuccess

    init {
        getTokenPrice()
    }


    fun getTokenPrice() {
        viewModelScope.launch {
            userRepository.getTokenPrice()
        }
    }

    /**
     * StateFlow skips equal values, so setting the current status again emits nothing new to
     * collectors.
     */
    fun setShowSelectToken(status: Boolean) {
        viewModelScope.launch {
            _showSelectToken.value = status
        }
    }

    /**
     * swapNum reaches the repository as the raw string; nothing here parses or checks it, and the
     * outcome arrives through swapLoading and swapSuccess.
     */
    fun swapToken(symbol: String, swapNum: String) {
        viewModelScope.launch {
            userRepository.geodSwap(symbol, swapNum)
        }
    }


}
