/*
 * Defines how to connect, sign with, disconnect and read balances of a Solana wallet through an
 * ActivityResultSender, and exposes balance and loading state as StateFlows for callers to
 * observe.
 */
package com.tortevia.app.solana

import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import kotlinx.coroutines.flow.StateFlow

interface SolanaWalletUseCase {

    val walletBalance: StateFlow<TokenList?>
    val balanceLoaded: StateFlow<Boolean>

    val loadingConnectWallet : StateFlow<Boolean>
    val loadingBindWallet: StateFlow<Boolean>

    /**
     * autoClosed defaults to false, and the connection result comes back through onResult as an
     * address and a path rather than as a return value.
     */
    suspend fun connectSolanaWallet(
        sender: ActivityResultSender,
        openWalletId : Long,
        autoClosed: Boolean = false,
        onResult: (address: String, path: String) -> Unit
    )

    suspend fun signTransaction(
        sender: ActivityResultSender,
        openWalletId : Long,
        signData : String
    )

    suspend fun signMessage(
        sender: ActivityResultSender,
        protocol : String,
        nonce : ByteArray,
        openWalletId : Long,
        onResult: (address: String, path: String) -> Unit
    )

    suspend fun disconnectLastConnection(
        sender: ActivityResultSender,
        onDisconnected: () -> Unit = {},
    )

    suspend fun disconnectWallet(
        sender: ActivityResultSender,
        onResult: (Boolean) -> Unit = {},
    )

    fun setLoadingConnectWalletStatus(isLoading: Boolean)

    suspend fun getWalletBalance(address: String)

    /**
     * The empty companion named Factory gives the build extension a receiver, so callers write
     * SolanaWalletUseCase.Factory.build(...).
     */
    companion object Factory {

    }
}
