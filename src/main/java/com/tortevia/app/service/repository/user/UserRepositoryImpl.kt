/*
 * Holds the signed-in user's account state for the UI and sends account, swap, recharge, withdraw
 * and transaction requests through the user and auth network sources. Each request is built from
 * the current phone number value plus a timestamp in epoch seconds. Results land in private
 * MutableStateFlows that are exposed read-only, and failures become snack bar messages through the
 * shared repository. Most successful writes end by calling geUserInfo, which reloads and caches
 * the profile. When the profile's referral code is empty, geUserInfo calls seUserInfo, which calls
 * geUserInfo again; requestNum caps that loop.
 */
package com.tortevia.app.service.repository.user

import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.datastore.GeoPulseLiteStoreRepository
import com.tortevia.app.service.common.base.Response
import com.tortevia.app.service.repository.auth.AuthNetworkSource
import com.tortevia.app.utils.LogUtils
import com.tortevia.app.utils.generateRandomStringWithUUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserRepositoryImpl: UserRepository {

    private val userNetworkSource: UserNetworkSource
    private val authNetworkSource: AuthNetworkSource
    private val geoPulseLiteRepository: GeoPulseLiteRepository
    private val geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository

    /**
     * Counts the profile setup attempts started from geUserInfo over this instance's lifetime.
     * After two attempts, geUserInfo stops starting new ones. Nothing in this class resets it.
     */
    private var requestNum = 0
    internal constructor(
        userNetworkSource: UserNetworkSource,
        authNetworkSource: AuthNetworkSource,
        geoPulseLiteRepository: GeoPulseLiteRepository,
        geoPulseLiteStoreRepository: GeoPulseLiteStoreRepository
    ) {
        this.userNetworkSource = userNetworkSource
        this.authNetworkSource = authNetworkSource
        this.geoPulseLiteRepository = geoPulseLiteRepository
        this.geoPulseLiteStoreRepository = geoPulseLiteStoreRepository
        // The flow itself is kept rather than a copied string, so each request reads whatever
        // phone number the shared repository holds at send time.
        phoneNo = geoPulseLiteRepository.pnhoneNo
    }

    private val phoneNo: StateFlow<String>

    private val _apiRequestStatus = MutableStateFlow(false)
    override val apiRequestStatus = _apiRequestStatus.asStateFlow()

    private val _loading = MutableStateFlow(false)
    override val loading = _loading.asStateFlow()

    private val _swapLoading = MutableStateFlow(false)
    override val swapLoading = _swapLoading.asStateFlow()
    private val _swapSuccess = MutableStateFlow(false)
    override val swapSuccess = _swapSuccess.asStateFlow()

    private val _checkinStatus = MutableStateFlow(false)
    override val checkinStatus = _checkinStatus.asStateFlow()

    private val _preRechargeStatus = MutableStateFlow(false)
    override val preRechargeStatus = _preRechargeStatus.asStateFlow()

    private val _userInfoMode = MutableStateFlow(UserInfoMode())
    override val userInfoMode = _userInfoMode.asStateFlow()

    private val _transactions = MutableStateFlow(TransactionsMode())
    override val transactions = _transactions.asStateFlow()

    private val _pageTotal = MutableStateFlow(0)
    override val pageTotal = _pageTotal.asStateFlow()

    private val _recordsTransactions = MutableStateFlow<List<TransactionsInfoMode>>(listOf())
    override val recordsTransactions = _recordsTransactions.asStateFlow()

    private val _setupSuccess = MutableStateFlow(false)
    override val setupSuccess = _setupSuccess.asStateFlow()

    private val _tokenToGeodPriceList = MutableStateFlow(TokenToGeodPriceList())
    override val tokenToGeodPriceList = _tokenToGeodPriceList.asStateFlow()


    /**
     * Asks the auth source for the first-time wallet reward. Only success is reported; a failure
     * is ignored here.
     */
    private suspend fun getAirdropToken() {
        val phoneNoMode = PhoneNoMode(
            phoneNo.value,
            System.currentTimeMillis() / 1000
        )
        val result = authNetworkSource.getAirdropToken(phoneNoMode)
        if(result is Response.Success) {
            setSnackBarMessage("The wallet address was set for the first time. The reward has been distributed. Please refresh the page to check", SnackBarLabel.SUCCESS)
        }
    }

    private fun setSnackBarMessage(message: String, label: SnackBarLabel = SnackBarLabel.ERROR) {
        geoPulseLiteRepository.setSnackBarMessage(message, label)
    }


    /**
     * checkinStatus stays true while the request runs and is cleared on both outcomes. On success,
     * it is cleared only after the profile reload finishes.
     */
    override suspend fun checkin() {
        _checkinStatus.value = true
        val phoneNoMode = PhoneNoMode(
            phoneNo.value,
            System.currentTimeMillis() / 1000
        )
        val result = userNetworkSource.checkin(phoneNoMode)
        if(result is Response.Success) {
            geUserInfo()
            _checkinStatus.value = false
        } else if(result is Response.Failure) {
            _checkinStatus.value = false
            setSnackBarMessage(result.message ?: "")
        }
    }

    override suspend fun geUserInfo() {
        val phoneNoMode = PhoneNoMode(
            phoneNo.value,
            System.currentTimeMillis() / 1000
        )
        val result = userNetworkSource.geUserInfo(phoneNoMode)
        if(result is Response.Success) {
            val info = result.data
            // A missing profile or an empty referral code means setup is incomplete. The profile
            // is then not published, and a setup request is sent instead. Example: on the first
            // two empty-code responses, seUserInfo is called with setNum 0. On the third,
            // requestNum becomes 3 and the method returns with nothing stored.
            if(info == null || info.referralCode.isEmpty()) {
                // The new code is the fixed prefix plus the result of
                // generateRandomStringWithUUID.
                val referralCode = "TorteVia-" + generateRandomStringWithUUID()
                if(info?.referralCode.isNullOrEmpty()) {
                    val requestMode = UserBasicInfoMode(
                        referralCode = referralCode,
                        timestamp = System.currentTimeMillis() / 1000
                    )
                    requestNum++
                    if(requestNum > 2) {
                        return
                    } else {
                        seUserInfo(requestMode, 0)
                        return
                    }
                } else if(!info?.userName.isNullOrEmpty()) {
                    val requestMode = UserBasicInfoMode(
                        timestamp = System.currentTimeMillis() / 1000
                    )
                    requestNum++
                    if(requestNum > 2) {
                        return
                    } else {
                        seUserInfo(requestMode, 0)
                        return
                    }
                } else {
                    val requestMode = UserBasicInfoMode(
                        referralCode = referralCode,
                        timestamp = System.currentTimeMillis() / 1000
                    )
                    requestNum++
                    if(requestNum > 2) {
                        return
                    } else {
                        seUserInfo(requestMode, 0)
                        return
                    }
                }
            }

            // Only a profile with a referral code reaches here. It is published, cached, and then
            // used to sync the cached wallet account.
            _apiRequestStatus.value = true
            _userInfoMode.value = info
            geoPulseLiteStoreRepository.cacheUserInfo(info)
            val walletAddress = info.walletAddress
            // A null wallet address clears the stored wallet account, so the store matches the
            // server.
            if(walletAddress == null) {
                geoPulseLiteStoreRepository.clearSolanaAccountInfo()
            } else {
                geoPulseLiteStoreRepository.cacheSolanaAccount(walletAddress)
            }
        } else if(result is Response.Failure) {
            // On failure, the request counts as available only if a profile with a phone number
            // was loaded before.
            _apiRequestStatus.value = userInfoMode.value.phoneNo.isNotEmpty()
            setSnackBarMessage(result.message ?: "")
        }
    }

    /**
     * swapLoading stays true through the profile reload. swapSuccess is raised for about one
     * second after the reload, then both flags are cleared and the message is shown.
     */
    override suspend fun geodSwap(usdcAmount: String, onChainSignature: String) {
        _swapLoading.value = true
        _swapSuccess.value = false
        val tokenToGeodMode = GeodSwapMode(
            phoneNo.value,
            usdcAmount,
            onChainSignature,
        System.currentTimeMillis() / 1000
        )
        val result = authNetworkSource.geodSwap(tokenToGeodMode)
        if(result is Response.Success) {
            geUserInfo()
            _swapSuccess.value = true
            delay(1000L)
            _swapLoading.value = false
            _swapSuccess.value = false
            setSnackBarMessage("GEOD redemption successful. Please return to the account page to view.", SnackBarLabel.SUCCESS)
        } else if(result is Response.Failure) {
            _swapLoading.value = false
            _swapSuccess.value = false
            setSnackBarMessage(result.message ?: "")
        }
    }

    override suspend fun getTokenPrice() {
        val response = authNetworkSource.getTokenPrice()
        if(response is Response.Success) {
            // Missing data becomes an empty list. The list is stamped with epoch milliseconds,
            // unlike the request timestamps, which are in seconds. On failure the previous list
            // stays in place.
            val prices = response.data ?: listOf()
            LogUtils.e("----->SwapTokenScreen: tokenToGeodPrices " + prices)
            _tokenToGeodPriceList.value = TokenToGeodPriceList(prices, System.currentTimeMillis())
        } else if(response is Response.Failure) {

        }
    }

    /**
     * setNum chooses the follow-up: 0 shows no message, 1 shows "Setting Success", and 2 may claim
     * the airdrop. setupSuccess is raised at the start and cleared only on success; on failure it
     * stays true until setSetupSuccess resets it. The callback runs on both outcomes.
     */
    override suspend fun seUserInfo(
        infoMode: UserBasicInfoMode,
        setNum: Int,
        function: () -> Unit
    ) {
        _setupSuccess.value = true

        // The caller's phone number is replaced by the current one, so callers can leave it unset.
        val requestMode = infoMode.copy(
            phoneNo = phoneNo.value
        )
        LogUtils.e("infoModeResponse: " + requestMode)
        val result = userNetworkSource.setUserInfo(requestMode)
        if(result is Response.Success) {
            // The reload runs before the flag checks below, so they read the freshly loaded
            // airdropFlag.
            geUserInfo()
            function()

            // Example: with setNum 2 and airdropFlag false, the reward is requested and the
            // summary transactions are refreshed. After a two-second wait, the profile is
            // reloaded. If that reload shows airdropFlag true, the next check also shows "Setting
            // Success".
            if(userInfoMode.value.airdropFlag == false && setNum == 2) {
                getAirdropToken()
                getTransactions()
                delay(2000L)
                geUserInfo()
            }

            if(setNum == 1 || (setNum == 2 && userInfoMode.value.airdropFlag == true)) {
                setSnackBarMessage("Setting Success", SnackBarLabel.SUCCESS)
            }

            _setupSuccess.value = false
        } else if(result is Response.Failure) {
            function()
            setSnackBarMessage(result.message ?: "")
        }
    }

    override fun setSetupSuccess() {
        _setupSuccess.value = false
    }

    /**
     * The callback receives the order number only when the response carries one. preRechargeStatus
     * is cleared after either outcome.
     */
    override suspend fun userRecharge(amount: Long, chain: String, function: ( (orderNo: String) -> Unit)) {
        _preRechargeStatus.value = true
        val orderMode = PreTransactionsMode(
            phoneNo.value,
            amount = amount,
            authority = chain,
            System.currentTimeMillis() / 1000
        )
        val result = userNetworkSource.userRecharge(orderMode)
        if(result is Response.Success) {
            result.data?.let {
                function(it)
            }
        } else if(result is Response.Failure) {
            setSnackBarMessage(result.message ?: "")
        }
        _preRechargeStatus.value = false
    }

    /**
     * On success the message is shown first, and the profile is then reloaded so balances reflect
     * the top-up.
     */
    override suspend fun userTopUp(
        transactionInfo: String,
        orderNo: String,
    ) {
        // orderNo is sent in the preId field and transactionInfo in signature.
        val requestMode = TransactionsHashMode(
            preId = orderNo,
            phoneNo = phoneNo.value,
            signature = transactionInfo,
            System.currentTimeMillis() / 1000
        )
        val result = userNetworkSource.userTopUp(requestMode)
        if(result is Response.Success) {
            setSnackBarMessage("Transaction Success", SnackBarLabel.SUCCESS)
            geUserInfo()
        } else if(result is Response.Failure) {
            setSnackBarMessage(result.message ?: "")
        }
    }

    /**
     * info lists the symbols to withdraw. loading is cleared before the message and reload on both
     * outcomes, so it does not cover the reload.
     */
    override suspend fun withdraw(
        info: List<String>
    ) {
        _loading.value = true
        val withdrawMode = WithdrawMode(
            phoneNo.value,
            symbols = info,
            System.currentTimeMillis() / 1000
        )
        val result = userNetworkSource.withdraw(withdrawMode)
        if(result is Response.Success) {
            _loading.value = false
            setSnackBarMessage("Transaction Success", SnackBarLabel.SUCCESS)
            geUserInfo()
        } else if(result is Response.Failure) {
            _loading.value = false
            setSnackBarMessage(result.message ?: "")
        }
    }

    /**
     * Fetches page 1 with 8 entries, newest first by the sort flag, into transactions. It is kept
     * separate from the paged records list below.
     */
    override suspend fun getTransactions() {
        val requestMode = TransactionsRequestMode(
            phoneNo.value,
            1,
            8,
            sort = true,
            timestamp = System.currentTimeMillis() / 1000
        )
        val result = userNetworkSource.getTransactions(requestMode)
        if(result is Response.Success) {
            result.data?.let {
                _transactions.value = it
            }
        } else if(result is Response.Failure) {
            setSnackBarMessage(result.message ?: "")
        }
    }

    /**
     * Pages hold 20 entries. Page 1 replaces recordsTransactions, and any later page is appended.
     * Example: loading pages 1 then 2 gives up to 40 records in request order. pageTotal is
     * updated from every response.
     */
    override suspend fun getTransactions(pageNum: Int) {
        val requestMode = TransactionsRequestMode(
            phoneNo.value,
            pageNum,
            20,
            sort = true,
            timestamp = System.currentTimeMillis() / 1000
        )
        val result = userNetworkSource.getTransactions(requestMode)
        if(result is Response.Success) {
            result.data?.let {
                _pageTotal.value = it.pageTotal
                if(pageNum == 1) {
                    _recordsTransactions.value = it.records
                } else {
                    _recordsTransactions.value = recordsTransactions.value + it.records
                }
            }
        } else if(result is Response.Failure) {
            setSnackBarMessage(result.message ?: "")
        }
    }
}
