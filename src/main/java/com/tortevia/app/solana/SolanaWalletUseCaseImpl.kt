/*
 * Wraps the Solana Mobile Wallet Adapter to connect a user's wallet, prove ownership by signing,
 * read its balance and pay from it, publishing progress through StateFlows. connectSolanaWallet
 * authorizes the wallet and checks its address against the user's linked address, then hands off
 * to signMessage. signMessage signs a hash of device and time data and, on success, refreshes the
 * balance through getWalletBalance before calling back with the address and signature.
 * signTransaction builds a token transfer from config values, has the wallet sign and send it, and
 * reports the signature to the user repository. Connection progress is shared in
 * _loadingConnectWallet: connect sets it, and the failure branches, the timer or callers clear it.
 */
package com.tortevia.app.solana

import android.net.Uri
import android.os.CountDownTimer
import com.solana.mobilewalletadapter.clientlib.ActivityResultSender
import com.solana.mobilewalletadapter.clientlib.ConnectionIdentity
import com.solana.mobilewalletadapter.clientlib.MobileWalletAdapter
import com.solana.mobilewalletadapter.clientlib.Solana
import com.solana.mobilewalletadapter.clientlib.TransactionResult
import com.solana.mobilewalletadapter.clientlib.getSuccessPayload
import com.solana.mobilewalletadapter.common.util.Base58
import com.solana.publickey.SolanaPublicKey
import com.solana.transaction.AccountMeta
import com.solana.transaction.Message
import com.solana.transaction.Transaction
import com.solana.transaction.TransactionInstruction
import com.tortevia.app.base.GeoPulseLiteRepository
import com.tortevia.app.base.model.SnackBarLabel
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.service.repository.user.UserRepository
import java.math.BigInteger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SolanaWalletUseCaseImpl(
    configRepository: ConfigRepository,
    private val geoPulseLiteRepository: GeoPulseLiteRepository,
    private val solanaBalanceUseCase: SolanaBalanceUseCase,
    private val userRepository: UserRepository
) : SolanaWalletUseCase {

    /**
     * One adapter instance serves every connect, disconnect and transact call, so all of them
     * share its Mainnet setting and the identity shown to the wallet app.
     */
    private val walletAdapter = MobileWalletAdapter(
        ConnectionIdentity(
            identityUri = Uri.parse("https://wallet-app.example"),
            iconUri = Uri.parse("images/favicon.ico"),
            identityName = "Wallet App"
        )
    ).apply { setBlockchain(Solana.Mainnet) }

    /**
     * These hold flows, not values; signMessage reads .value at signing time, so the hash uses the
     * current phone number and system type.
     */
    private val phoneNo = geoPulseLiteRepository.pnhoneNo

    private val systemType = geoPulseLiteRepository.systemType
    private val appConfigInfo = configRepository.appConfigInfo

    /**
     * Its walletAddress is the address the user has linked, which connectSolanaWallet compares
     * against the authorized key.
     */
    private val userInfoMode = userRepository.userInfoMode

    private val _loadingBindWallet: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val loadingBindWallet: StateFlow<Boolean> = _loadingBindWallet.asStateFlow()

    private val _balanceLoaded: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val balanceLoaded: StateFlow<Boolean> = _balanceLoaded.asStateFlow()

    /**
     * Starts from the default list that tokenInfoList() returns until getWalletBalance replaces
     * it.
     */
    private val _walletBalance: MutableStateFlow<TokenList> =
        MutableStateFlow(TokenList(tokenInfoList()))
    override val walletBalance: StateFlow<TokenList> = _walletBalance.asStateFlow()

    private val _loadingConnectWallet: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val loadingConnectWallet: StateFlow<Boolean> = _loadingConnectWallet.asStateFlow()

    /**
     * SupervisorJob keeps one failed signing coroutine from cancelling later ones launched here;
     * work runs on the IO dispatcher, so callbacks from signMessage arrive off the main thread.
     */
    private val walletScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Clears the connecting state if the wallet does not answer within 20 seconds
    private val countDownTimer = object :
        CountDownTimer(20000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            _loadingConnectWallet.value = false
        }
    }

    private fun setSnackBarMessage(message: String, label: SnackBarLabel = SnackBarLabel.ERROR) {
        geoPulseLiteRepository.setSnackBarMessage(message, label)
    }

    override suspend fun disconnectWallet(
        activityResultSender: ActivityResultSender,
        function: (Boolean) -> Unit
    ) {
        // Only a Success result reports true; a missing wallet or a failed call reports false.
        when (walletAdapter.disconnect(activityResultSender)) {
            is TransactionResult.Success -> {
                function.invoke(true)
            }

            is TransactionResult.NoWalletFound,
            is TransactionResult.Failure -> {
                function.invoke(false)
            }
        }
    }

    override suspend fun disconnectLastConnection(
        activityResultSender: ActivityResultSender,
        function: () -> Unit
    ) {
        // The callback runs on every outcome, so callers continue even when the wallet could not
        // be reached.
        when (walletAdapter.disconnect(activityResultSender)) {
            is TransactionResult.Success -> {
                function.invoke()
            }

            is TransactionResult.Failure -> {
                function.invoke()
            }

            is TransactionResult.NoWalletFound -> {
                function.invoke()
            }
        }

    }

    override fun setLoadingConnectWalletStatus(isLoading: Boolean) {
        _loadingConnectWallet.value = isLoading
    }

    override suspend fun connectSolanaWallet(
        activityResultSender: ActivityResultSender,
        timeCurrentMs: Long,
        isBindingMode: Boolean,
        function: (String, String) -> Unit
    ) {
        // On success the flag stays true; it is cleared later by the 20 second timer or by a
        // caller through setLoadingConnectWalletStatus, while the two error branches below clear
        // it at once.
        _loadingConnectWallet.value = true
        countDownTimer.start()
        when (val result = walletAdapter.connect(activityResultSender)) {
            is TransactionResult.Success -> {
                val authToken = result.authResult.publicKey
                // The adapter returns raw public key bytes; the Base58 form is what gets compared
                // with the stored address and passed on.
                val solanaPublicKey = SolanaPublicKey(authToken).base58()
                // In binding mode the wallet must already be the linked one; with no user info
                // loaded, the null address differs from any key, so this branch rejects. Empty
                // strings in the callback signal the rejection.
                if (isBindingMode && userInfoMode.value?.walletAddress != solanaPublicKey) {
                    function.invoke("", "")
                    geoPulseLiteRepository.setSnackBarMessage(
                        "The linked wallet address does not match the active wallet address in Solflare app. Please go to Solflare to change wallet address. The app will automatically disconnect authorization.",
                        SnackBarLabel.ERROR
                    )
                    return
                }
                // Outside binding mode the wallet must differ from the linked one; a null stored
                // address never equals the key, so this check passes.
                if (!isBindingMode && userInfoMode.value?.walletAddress == solanaPublicKey) {
                    function.invoke("", "")
                    geoPulseLiteRepository.setSnackBarMessage(
                        "The linked wallet address is the same as the active wallet address in the Solflare app. Please go to Solflare to change your wallet address. The app will automatically disconnect authorization.",
                        SnackBarLabel.ERROR
                    )
                    return
                }
                // signMessage launches its own coroutine, so this call returns before signing
                // ends.
                signMessage(
                    activityResultSender,
                    solanaPublicKey,
                    authToken,
                    timeCurrentMs,
                    function
                )
            }

            is TransactionResult.NoWalletFound -> {
                _loadingConnectWallet.value = false
                setSnackBarMessage("Error connecting to wallet: No Found Wallet")
            }

            is TransactionResult.Failure -> {
                _loadingConnectWallet.value = false
                setSnackBarMessage("Error connecting to wallet: ${result.e.message.toString()}")
            }
        }
    }

    override suspend fun getWalletBalance(walletAddress: String) {
        _balanceLoaded.value = false
        // Decimals come from the SOL entry in config, or 9 when the config or that entry is
        // missing.
        val tokenDecimal =
            (appConfigInfo.value ?: AppConfigInfo()).tokenConfig.firstOrNull { it.symbol == "SOL" }?.decimals
                ?: 9L
        val tokenFlow = runCatching {
            solanaBalanceUseCase.getSolanaBalance(walletAddress)
        }
        if (tokenFlow.isSuccess) {
            val token = tokenFlow.getOrThrow()
            _balanceLoaded.value = true
            // The raw amount is divided by 10^decimals, so a raw 1_500_000_000 with 9 decimals
            // gives 1.5.
            val balance = token.first.toDouble() / (1L.formatAmountBigInt(tokenDecimal)).toDouble()
            _walletBalance.value = TokenList(
                tokenInfoList(balance.toString(), token.second)
            )
        }
        // Any exception from the balance lookup resets the list to zero values and leaves
        // balanceLoaded false.
        if (tokenFlow.isFailure) {
            _balanceLoaded.value = false
            _walletBalance.value = TokenList(
                tokenInfoList("0.0", "0.0")
            )
        }
    }

    /**
     * Returns the digest as a lowercase hex string; the opt-in is needed for
     * ByteArray.toHexString.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private fun sha256(s: String) =
        MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).toHexString()

    override suspend fun signMessage(
        activityResultSender: ActivityResultSender,
        solanaPublicKey: String,
        authToken: ByteArray,
        timeCurrentMs: Long,
        function: (String, String) -> Unit
    ) {
        walletScope.launch {
            // The input is systemType, the literal 13, phoneNo and the caller's timestamp, joined
            // with no separators.
            val hash =
                sha256("${systemType.value}13${phoneNo.value}${timeCurrentMs}")
            when (val result = walletAdapter.transact(activityResultSender) {
                // The hex text itself is signed as its 64 bytes, not the 32 raw digest bytes;
                // authToken here is the public key bytes from connect.
                signMessagesDetached(arrayOf(hash.toByteArray()), arrayOf(authToken))
            }) {
                is TransactionResult.Success -> {
                    // Only the first signature of the first signed message is used; a null
                    // anywhere in the chain leads to the empty-signature callback.
                    val signature = getSuccessPayload(result)?.messages?.first()?.signatures?.first()

                    if (signature == null) {
                        function.invoke(solanaPublicKey, "")
                        return@launch
                    } else {
                        val signedHash =
                            Base58.encode(signature)
                        // The balance is refreshed before the callback, so walletBalance is
                        // current when the caller receives the signature.
                        getWalletBalance(solanaPublicKey)
                        function.invoke(solanaPublicKey, signedHash)
                    }
                }

                is TransactionResult.NoWalletFound -> {
                    // Failures still report the public key, with an empty signature marking that
                    // signing did not complete.
                    function.invoke(solanaPublicKey, "")
                }

                is TransactionResult.Failure -> {
                    function.invoke(solanaPublicKey, "")
                }
            }
        }
    }

    override suspend fun signTransaction(
        activityResultSender: ActivityResultSender,
        scPrice: Long,
        codeOrder: String
    ) {
        // Without loaded config, the defaults from AppConfigInfo() supply the mint, the RPC URL
        // and the recipient.
        val appConfig = appConfigInfo.value ?: AppConfigInfo()
        val mint = appConfig.txConf.geodMint
        val tokenConfig = appConfig.tokenConfig.firstOrNull { it.mint == mint }
        val decimals = tokenConfig?.decimals ?: 9L
        // rate is 10^decimals of the sent mint in base units, and scPrice * rate below is plain
        // Long math. With scPrice 2 and decimals 6 the amount is 2_000_000. Results past Long
        // range wrap without an error.
        val rate = 1L.formatAmountBigInt(decimals).toLong()
        val blockChainUrl = appConfig.txConf.solanaRpc
        val to = appConfig.txConf.to

        runCatching {
            when (val result = walletAdapter.transact(activityResultSender) {
                // The first authorized account pays and owns the source tokens.
                val payer = SolanaPublicKey(it.accounts.first().publicKey)

                // Associated token accounts for payer and recipient are looked up; a null result
                // fails the !! below, and either way the call ends without userTopUp, since
                // failures reach the empty branch or the surrounding runCatching.
                val from = solanaBalanceUseCase.getTokenAtaAndBalance(payer.base58())

                val transferToAta = solanaBalanceUseCase.getTokenAtaAndBalance(to)

                // SPL Token TransferChecked instruction
                val ix = transferCheckedIx(
                    programId = SolanaPublicKey.from("TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"),
                    formAta = SolanaPublicKey.from(from!!.ataAddress),
                    mint = SolanaPublicKey.from(mint),
                    toAta = SolanaPublicKey.from(transferToAta!!.ataAddress),
                    owner = payer,
                    amount = scPrice * rate,
                    decimals = decimals
                )
                // A fresh blockhash is fetched from the configured RPC URL for each payment.
                val recentBlockhash =
                    RecentBlockhashUseCase(
                        blockChainUrl = Uri.parse(blockChainUrl)
                    )

                val message = Message.Builder()
                    .addInstruction(ix)
                    .setRecentBlockhash(recentBlockhash)
                    .build()

                // The wallet signs and submits the transaction itself; only its signatures come
                // back here.
                signAndSendTransactions(
                    arrayOf(
                        Transaction(message)
                    )
                )
            }) {
                is TransactionResult.Success -> {
                    val signatureArrays = result.payload.signatures
                    // The first signature of the single sent transaction identifies it to
                    // userTopUp together with the order code.
                    val signature = Base58.encode(signatureArrays.first())
                    userRepository.userTopUp(
                        signature,
                        codeOrder,
                    )

                }

                is TransactionResult.NoWalletFound,
                is TransactionResult.Failure -> {

                }
            }
        }
    }

    fun buildTransferCheckedData(amount: Long, decimals: Long): ByteArray {
        // The layout is one leading tag byte, the amount as 8 little-endian bytes, then decimals
        // as one byte; amount 2_000_000 with decimals 6 gives 10 bytes ending in 0x06.
        val buffer = ByteBuffer.allocate(1 + 8 + 1) // 10 bytes
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        buffer.put(12)
        buffer.putLong(amount)
        // toByte keeps only the low 8 bits of decimals.
        buffer.put(decimals.toByte())
        return buffer.array()
    }


    fun transferCheckedIx(
        programId: SolanaPublicKey,
        formAta: SolanaPublicKey,
        mint: SolanaPublicKey,
        toAta: SolanaPublicKey,
        owner: SolanaPublicKey,
        amount: Long,
        decimals: Long
    ): TransactionInstruction {

        val ixData = buildTransferCheckedData(amount, decimals)

        // The program reads accounts by position, so this order of source, mint, destination and
        // owner must be kept.
        return TransactionInstruction(
            programId,
            listOf(
                AccountMeta(formAta, false, true),      // writable
                AccountMeta(mint, false, false),        // readonly
                AccountMeta(toAta, false, true),        // writable
                AccountMeta(owner, true, true)          // signer
            ),
            ixData
        )
    }

    /**
     * Multiplies in BigInteger so large powers cannot overflow; 1L.formatAmountBigInt(9) is
     * 1_000_000_000, and a negative decimals value makes pow throw.
     */
    fun Long.formatAmountBigInt(decimals: Long): BigInteger =
        BigInteger.valueOf(this).multiply(BigInteger.TEN.pow(decimals.toInt()))
}
