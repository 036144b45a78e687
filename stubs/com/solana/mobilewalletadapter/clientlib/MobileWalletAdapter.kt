// Stand-in for the wallet library's Mobile Wallet Adapter client (com.solana.mobilewalletadapter.
// clientlib), which Maven Central doesn't serve. The wallet app it talks to is played by
// MobileWalletAdapter.Wallet in this process: it holds an Ed25519 key pair (BouncyCastle), answers
// connect (authorize) with its public key, signs messages and transactions for real, and sends
// signed transactions (base64) to its RPC URL by sendTransaction. disconnect ends the session.
package com.solana.mobilewalletadapter.clientlib

import android.net.Uri
import androidx.activity.ComponentActivity
import com.solana.mobilewalletadapter.common.util.Base58
import com.solana.networking.HttpNetworkDriver
import com.solana.networking.HttpRequest
import com.solana.networking.Rpc20Driver
import com.solana.publickey.SolanaPublicKey
import com.solana.rpccore.JsonRpc20Request
import com.solana.transaction.Transaction
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import org.bouncycastle.crypto.generators.Ed25519KeyPairGenerator
import org.bouncycastle.crypto.params.Ed25519KeyGenerationParameters
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/** Launches the wallet from the activity; here the wallet answers in-process. */
class ActivityResultSender(val activity: ComponentActivity)

class ConnectionIdentity(val identityUri: Uri, val iconUri: Uri, val identityName: String)

sealed class Solana(val cluster: String) {
    object Mainnet : Solana("mainnet-beta")
}

class AuthorizedAccount(val publicKey: ByteArray)

class AuthorizationResult(val publicKey: ByteArray, val accounts: List<AuthorizedAccount>)

class SignedMessage(val message: ByteArray, val signatures: Array<ByteArray>, val addresses: Array<ByteArray>)

class SignMessagesResult(val messages: Array<SignedMessage>)

class SignAndSendTransactionsResult(val signatures: Array<ByteArray>)

sealed class TransactionResult<T> {
    class Success<T>(val payload: T, val authResult: AuthorizationResult) : TransactionResult<T>()
    class Failure<T>(val message: String, val e: Exception) : TransactionResult<T>()
    class NoWalletFound<T>(val message: String) : TransactionResult<T>()
}

fun <T> getSuccessPayload(result: TransactionResult<T>): T? = (result as? TransactionResult.Success<T>)?.payload

/** What the app may ask of the wallet inside [MobileWalletAdapter.transact]. */
class AdapterOperations internal constructor() {
    fun signMessagesDetached(messages: Array<ByteArray>, addresses: Array<ByteArray>) = SignMessagesResult(
        messages.map { message ->
            SignedMessage(message, addresses.map { MobileWalletAdapter.Wallet.sign(it, message) }.toTypedArray(), addresses)
        }.toTypedArray()
    )

    suspend fun signAndSendTransactions(transactions: Array<Transaction>) = SignAndSendTransactionsResult(
        transactions.map { MobileWalletAdapter.Wallet.signAndSend(it) }.toTypedArray()
    )
}

class MobileWalletAdapter(val connectionIdentity: ConnectionIdentity) {
    private var blockchain: Solana = Solana.Mainnet
    private var session: AuthorizationResult? = null

    fun setBlockchain(blockchain: Solana) {
        this.blockchain = blockchain
    }

    suspend fun connect(sender: ActivityResultSender): TransactionResult<Unit> = transact(sender) { }

    suspend fun disconnect(sender: ActivityResultSender): TransactionResult<Unit> {
        val ended = session ?: Wallet.authorize()
        session = null
        return TransactionResult.Success(Unit, ended)
    }

    /** Authorizes (reusing the session if any), then runs [block] against the wallet. */
    suspend fun <T> transact(
        sender: ActivityResultSender,
        block: suspend AdapterOperations.(AuthorizationResult) -> T
    ): TransactionResult<T> {
        if (!Wallet.installed) return TransactionResult.NoWalletFound("No compatible wallet found.")
        return try {
            val auth = session?.takeIf { it.publicKey.contentEquals(Wallet.publicKey) } ?: Wallet.authorize()
            session = auth
            TransactionResult.Success(AdapterOperations().block(auth), auth)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TransactionResult.Failure(e.message ?: e.toString(), e)
        }
    }

    /** The wallet app on the device. */
    object Wallet {
        /** False makes every call answer NoWalletFound. */
        @Volatile var installed = true

        /** Where signed transactions are sent (the Solana RPC stand-in sets it when it starts). */
        @Volatile var rpcUrl: String? = null

        @Volatile private var privateKey = newKey()

        val publicKey: ByteArray get() = privateKey.generatePublicKey().encoded
        val address: String get() = Base58.encode(publicKey)

        /** The user picks another account in the wallet. */
        fun switchAccount() {
            privateKey = newKey()
        }

        private fun newKey() = Ed25519KeyPairGenerator()
            .apply { init(Ed25519KeyGenerationParameters(SecureRandom())) }
            .generateKeyPair().private as Ed25519PrivateKeyParameters

        internal fun authorize() = AuthorizationResult(publicKey, listOf(AuthorizedAccount(publicKey)))

        internal fun sign(address: ByteArray, message: ByteArray): ByteArray {
            val key = privateKey
            require(address.contentEquals(key.generatePublicKey().encoded)) { "Address is not authorized: ${Base58.encode(address)}" }
            return Ed25519Signer().run { init(true, key); update(message, 0, message.size); generateSignature() }
        }

        /** Signs as the wallet's account, sends by sendTransaction and returns the signature. */
        internal suspend fun signAndSend(transaction: Transaction): ByteArray {
            val me = SolanaPublicKey(publicKey)
            val index = transaction.message.accounts.indexOf(me)
            require(index in 0 until transaction.message.numRequiredSignatures) { "The wallet's account is not a signer" }
            transaction.signatures[index] = sign(me.bytes, transaction.message.serialize())
            val url = checkNotNull(rpcUrl) { "The wallet has no RPC URL" }
            val response = Rpc20Driver(url, UrlConnectionDriver).makeRequest(
                JsonRpc20Request(
                    method = "sendTransaction",
                    params = buildJsonArray {
                        add(Base64.getEncoder().encodeToString(transaction.serialize()))
                        add(buildJsonObject { put("encoding", JsonPrimitive("base64")) })
                    },
                    id = UUID.randomUUID().toString()
                ),
                String.serializer()
            )
            response.error?.let { throw IllegalStateException("sendTransaction failed: ${it.code} ${it.message}") }
            return transaction.signatures[index]
        }

        /** The wallet's own HTTP, apart from the app's. */
        private object UrlConnectionDriver : HttpNetworkDriver {
            override suspend fun makeHttpRequest(request: HttpRequest): String = withContext(Dispatchers.IO) {
                val conn = URL(request.url).openConnection() as HttpURLConnection
                try {
                    conn.requestMethod = request.method
                    request.properties.forEach { (k, v) -> conn.setRequestProperty(k, v) }
                    request.body?.let { body ->
                        conn.doOutput = true
                        conn.outputStream.use { it.write(body.toByteArray()) }
                    }
                    (if (conn.responseCode < 400) conn.inputStream else conn.errorStream).bufferedReader().use { it.readText() }
                } finally {
                    conn.disconnect()
                }
            }
        }
    }
}
