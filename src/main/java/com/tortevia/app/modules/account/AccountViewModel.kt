/*
 * Backs the account screen: it re-exposes flows from the config, store, user and root-check
 * repositories and the Solana wallet use case, and runs wallet binding and recharge through the
 * wallet adapter. Binding starts in firstConnectWallet, which records a timestamp and calls
 * connectSolanaWallet; setUserWalletAdress then sends the address and signatures to the user
 * repository. When switching wallets, connectSolanaWallet is first called with isOldWallet true;
 * if the bound wallet signs, its signature is kept in oldWalletSignature and sent along with the
 * new wallet's signature. A recharge first calls the user repository, then signs a transaction
 * with the id it returns.
 */
package com.tortevia.app.modules.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserBasicInfoMode
import com.tortevia.app.service.repository.user.UserRepository
import com.tortevia.app.solana.SolanaWalletUseCase
import com.tortevia.app.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AccountViewModel(
    configRepository: ConfigRepository,
    val solanaWalletUseCase: SolanaWalletUseCase,
    val storeRepository: GeoPulseLiteStoreRepository,
    val userRepository: UserRepository,
    val geoPulseLiteRepository: GeoPulseLiteRepository,
) : ViewModel() {

    val themeType = storeRepository.themeType

    val appConfigInfo = configRepository.appConfigInfo

    val apiRequestStatus = userRepository.apiRequestStatus

    val userInfo = userRepository.userInfoMode

    val loadingConnectWallet = solanaWalletUseCase.loadingConnectWallet

    val balanceLoaded = solanaWalletUseCase.balanceLoaded

    val walletBalance = solanaWalletUseCase.walletBalance

    val transactions = userRepository.transactions

    val walletAddress = storeRepository.solanaWalletAddress

    val preRechargeStatus = userRepository.preRechargeStatus

    private val _referralCode = MutableStateFlow("")
    val referralCode = _referralCode.asStateFlow()

    val isRooted = geoPulseLiteRepository.isRooted

    /**
     * Signing time used as openWalletId for a new wallet connection; 0 means none is pending, and
     * a successful bind resets it to 0.
     */
    private val _signatureTimeMillis = MutableStateFlow(0L)
    private val signatureTimeMillis = _signatureTimeMillis.asStateFlow()

    /**
     * Signature from the currently bound wallet during a switch; empty when no switch is in
     * progress.
     */
    private val _oldWalletSignature = MutableStateFlow("")
    val oldWalletSignature = _oldWalletSignature.asStateFlow()

    private val _switchWalletDialog = MutableStateFlow(false)
    val switchWalletDialog = _switchWalletDialog.asStateFlow()


    fun setReferralCode(code: String) {
        _referralCode.value = code
    }

    fun switchWalletDialogStatus(status: Boolean) {
        _switchWalletDialog.value = status
    }

    private fun disconnectLastConnection(sender: ActivityResultSender) {
        viewModelScope.launch {
            // Waits five seconds before asking the use case to drop the last wallet session.
            delay(5000)
            solanaWalletUseCase.disconnectLastConnection(sender = sender)
        }
    }


    private fun disconnectWallet(sender: ActivityResultSender, signature: String) {
        viewModelScope.launch {
            delay(800)
            solanaWalletUseCase.disconnectWallet(sender = sender) {
                // The signature is kept only when the disconnect reports success, so a failed
                // disconnect never adds a signature to the next bind.
                if (it) {
                    _oldWalletSignature.value = signature
                }
            }
        }
    }


    private fun setUserWalletAdress(walletPublicAddress: String, signatureTime: Long, signature: String) {
        viewModelScope.launch {
            // New signature first, old one second: new "A" with stored "B" gives ["A", "B"]; with
            // nothing stored it is just ["A"].
            var signatures = if (oldWalletSignature.value.isNotEmpty()) {
                listOf(signature, oldWalletSignature.value)
            } else {
                listOf(signature)
            }
            switchWalletDialogStatus(false)
            var userBasic = UserBasicInfoMode(
                walletAddress = walletPublicAddress,
                referralCode = referralCode.value,
                signatures = signatures,
                message = signatureTime,
                timestamp = (System.currentTimeMillis() / 1000)
            )
            userRepository.seUserInfo(userInfo = userBasic, type = 2) {
                // Clearing the pending time and old signature on success means the next bind
                // starts without leftovers from this one.
                _signatureTimeMillis.value = 0L
                _oldWalletSignature.value = ""
                solanaWalletUseCase.setLoadingConnectWalletStatus(false)
                geoPulseLiteRepository.setSnackBarMessage(
                    "Setting Success",
                    label = SnackBarLabel.SUCCESS
                )
            }
        }
    }


    fun firstConnectWallet(sender: ActivityResultSender?) {
        viewModelScope.launch {
            // The timestamp is recorded even when sender is null, though no connection starts
            // then.
            _signatureTimeMillis.value = System.currentTimeMillis()
            sender?.let {
                connectSolanaWallet(activityResultSender = it, isOldWallet = false)
            }
        }
    }


    fun connectSolanaWallet(
        activityResultSender: ActivityResultSender?,
        isOldWallet: Boolean = false,
    ) {
        viewModelScope.launch {
            activityResultSender?.let {

                // an old wallet signs with a fresh timestamp, a new one reuses the stored one
                val currentTimeMillis = if (isOldWallet) {
                    System.currentTimeMillis()
                } else {
                    signatureTimeMillis.value
                }

                LogUtils.e("signatureTimeMillis: ${currentTimeMillis}  isOldWallet: ${isOldWallet} ")

                solanaWalletUseCase.connectSolanaWallet(
                    sender = it,
                    openWalletId = currentTimeMillis,
                    autoClosed = isOldWallet
                ) { walletAddress, signature ->
                    if (walletAddress.isEmpty() && signature.isEmpty()) {
                        switchWalletDialogStatus(false)
                        disconnectLastConnection(it)
                    } else {
                        if (!isOldWallet) {
                            // The local currentTimeMillis keeps its value, so the bind below still
                            // uses the earlier timestamp after the stored one is reset.
                            if (signature.isEmpty()) {
                                _signatureTimeMillis.value = 0L
                                _oldWalletSignature.value = ""
                            }
                            setUserWalletAdress(walletAddress, currentTimeMillis, signature)
                        } else {
                            // Only the wallet already on the user's record counts as the old
                            // wallet; any other address is disconnected and its signature is
                            // dropped.
                            if (walletAddress == userInfo.value?.walletAddress) {
                                _signatureTimeMillis.value = currentTimeMillis
                                disconnectWallet(it, signature)
                            } else {
                                disconnectLastConnection(it)
                            }
                        }
                    }
                }
            }
        }
    }

    fun topUpGeod(sender: ActivityResultSender, amount: Long, perId: String) {
        viewModelScope.launch {
            // The amount goes in as openWalletId and the id from the user repository as signData.
            solanaWalletUseCase.signTransaction(
                sender = sender,
                openWalletId = amount,
                signData = perId
            )
        }
    }


    fun userRecharge(sender: ActivityResultSender, amount: Long) {
        viewModelScope.launch {
            // Without loaded user info or a wallet address, an empty string is sent as hash.
            userRepository.userRecharge(
                result = amount,
                hash = userInfo.value?.walletAddress ?: "",
                onView = { perId ->
                    topUpGeod(sender, amount, perId)
                }
            )
        }
    }

    fun getWalletBalance(wallet: String) {
        viewModelScope.launch {
            solanaWalletUseCase.getWalletBalance(address = wallet)
        }
    }

    fun initUserInfo() {
        viewModelScope.launch {
            userRepository.geUserInfo()
            userRepository.getTransactions()
            // The address is read after both repository calls return; with no user info or no
            // address, no balance is requested.
            userInfo.value?.walletAddress?.let { wallet ->
                getWalletBalance(wallet)
            }
        }
    }

}
