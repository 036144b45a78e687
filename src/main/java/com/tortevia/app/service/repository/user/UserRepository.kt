/*
 * Contract for user-account state and actions: observers read state from read-only StateFlow
 * properties, and suspend functions start fetches, check-in, top-up, recharge, swap, withdrawal
 * and profile updates. Those functions return Unit, so callers observe the flows or pass callbacks
 * to learn outcomes.
 */
package com.tortevia.app.service.repository.user

import kotlinx.coroutines.flow.StateFlow

interface UserRepository {

    /**
     * The empty named companion gives the Factory.build extension a receiver, so callers write
     * UserRepository.build(...).
     */
    companion object Factory

    val userInfoMode: StateFlow<UserInfoMode?>

    val loading: StateFlow<Boolean>
    val swapLoading: StateFlow<Boolean>
    val transactions: StateFlow<TransactionsMode?>

    val recordsTransactions: StateFlow<List<TransactionsInfoMode>?>

    val tokenToGeodPriceList: StateFlow<TokenToGeodPriceList?>
    val pageTotal: StateFlow<Int?>
    val checkinStatus: StateFlow<Boolean?>
    val preRechargeStatus: StateFlow<Boolean?>
    val apiRequestStatus: StateFlow<Boolean?>
    val swapSuccess: StateFlow<Boolean?>
   val setupSuccess: StateFlow<Boolean?>

    /**
     * This is the only action that does not suspend, so it can run outside a coroutine.
     */
    fun setSetupSuccess()
    suspend fun getTransactions(type:Int)


    suspend fun getTransactions()
    suspend fun geUserInfo()
    suspend fun getTokenPrice()
    suspend fun checkin()

    suspend fun userTopUp(
        sign: String,
        amount: String
    )

    suspend fun userRecharge(
        result: Long,
        hash: String,
        onView: (token: String) -> Unit
    )

    /**
     * The defaults let callers pass only the profile: type is 0 and onSuccess does nothing.
     */
    suspend fun seUserInfo(
        userInfo: UserBasicInfoMode,
        type: Int = 0,
        onSuccess: () -> Unit ={}
    )

    suspend fun geodSwap(
        coinAddress: String,
        amount: String
    )

    suspend fun withdraw(
        signature: List<String>
    )

}
