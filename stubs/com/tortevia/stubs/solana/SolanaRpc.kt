// Stand-in for the Solana JSON-RPC node the app config (txConf.solanaRpc) points at: a JDK
// HttpServer on 127.0.0.1 answering getBalance, getTokenAccountsByOwner (jsonParsed, by mint or
// programId), getLatestBlockhash / getRecentBlockhash and sendTransaction. Balances live in memory:
// SOL lamports by address and SPL token accounts by owner and mint. sendTransaction decodes the
// legacy transaction, verifies its Ed25519 signatures and applies System transfer and SPL-Token
// TransferChecked instructions (no fees are charged).
package com.tortevia.stubs.solana

import com.solana.mobilewalletadapter.clientlib.MobileWalletAdapter
import com.solana.mobilewalletadapter.common.util.Base58
import com.solana.util.Varint
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * Answers each request at once from in-memory state, unlike a real node: a sent transaction is
 * applied before the call returns, and commitment and encoding options in params are ignored
 * (sendTransaction always decodes Base64, while a real node defaults to Base58). Token account
 * addresses come from a SHA-256 of the owner, program and mint strings, not the program-derived
 * associated token address, so they will not match addresses a client derives.
 */
object SolanaRpc {
    const val SYSTEM_PROGRAM = "11111111111111111111111111111111"
    const val TOKEN_PROGRAM = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA"

    private class TokenAccount(val address: String, val owner: String, val mint: String, var amount: Long)

    private var server: HttpServer? = null
    private val lamports = HashMap<String, Long>()
    private val tokenAccounts = LinkedHashMap<String, TokenAccount>() // by token account address
    private val mintDecimals = HashMap<String, Int>()
    private val blockhashes = LinkedHashSet<String>()
    private var slot = 1000L

    /** Starts the server (once) and points the stand-in wallet at it; returns http://127.0.0.1:PORT. */
    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also { s ->
            s.createContext("/") { ex ->
                val reply = runCatching { handle(Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString())) }
                    .getOrElse { rpcError(JsonNull, -32700, "Parse error: ${it.message}") }
                val bytes = reply.toString().toByteArray()
                ex.responseHeaders.add("Content-Type", "application/json")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            s.start()
            server = s
        }
        return "http://127.0.0.1:${s.address.port}".also { MobileWalletAdapter.Wallet.rpcUrl = it }
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        lamports.clear(); tokenAccounts.clear(); mintDecimals.clear(); blockhashes.clear()
    }

    /** Adds lamports to [owner]; with a [mint], also opens its token account if needed and adds [tokenAmount]. */
    @Synchronized
    fun fund(owner: String, lamports: Long, mint: String? = null, tokenAmount: Long = 0, decimals: Int = 9) {
        this.lamports.merge(owner, lamports, Long::plus)
        if (mint != null) {
            mintDecimals.putIfAbsent(mint, decimals)
            tokenAccount(owner, mint).amount += tokenAmount
        }
    }

    @Synchronized
    fun lamports(owner: String): Long = lamports[owner] ?: 0L

    @Synchronized
    fun tokenAmount(owner: String, mint: String): Long =
        tokenAccounts.values.firstOrNull { it.owner == owner && it.mint == mint }?.amount ?: 0L

    /** The token account's address stands in for the associated token address: a hash of owner and mint. */
    private fun tokenAccount(owner: String, mint: String) =
        tokenAccounts.values.firstOrNull { it.owner == owner && it.mint == mint } ?: TokenAccount(
            Base58.encode(MessageDigest.getInstance("SHA-256").digest((owner + TOKEN_PROGRAM + mint).toByteArray())),
            owner, mint, 0
        ).also { tokenAccounts[it.address] = it }

    private fun context() = buildJsonObject { put("apiVersion", "2.0.15"); put("slot", slot) }

    private fun rpcError(id: JsonElement, code: Int, message: String) = buildJsonObject {
        put("jsonrpc", "2.0"); put("error", buildJsonObject { put("code", code); put("message", message) }); put("id", id)
    }

    @Synchronized
    private fun handle(request: JsonElement): JsonObject {
        // A JSON array (batch) request fails here and gets a parse error, while a real node
        // accepts batches.
        val req = request.jsonObject
        val id = req["id"] ?: JsonNull
        val params = (req["params"] as? JsonArray) ?: JsonArray(emptyList())
        // The slot advances on every request, reads included, not with time.
        slot++
        val result: JsonElement = try {
            when (val method = req["method"]?.jsonPrimitive?.content) {
                "getBalance" -> buildJsonObject {
                    put("context", context()); put("value", lamports[params[0].jsonPrimitive.content] ?: 0L)
                }
                "getTokenAccountsByOwner" -> tokenAccountsByOwner(params)
                "getLatestBlockhash", "getRecentBlockhash" -> {
                    // Each call gives a new random blockhash, while a real node returns the same
                    // one for a whole slot.
                    val hash = Base58.encode(ByteArray(32).also { SecureRandom().nextBytes(it) })
                    blockhashes += hash
                    buildJsonObject {
                        put("context", context())
                        put("value", buildJsonObject {
                            put("blockhash", hash)
                            if (method == "getLatestBlockhash") put("lastValidBlockHeight", slot + 150)
                            else put("feeCalculator", buildJsonObject { put("lamportsPerSignature", 5000) })
                        })
                    }
                }
                "sendTransaction" -> JsonPrimitive(sendTransaction(Base64.getDecoder().decode(params[0].jsonPrimitive.content)))
                else -> return rpcError(id, -32601, "Method not found")
            }
        } catch (e: Exception) {
            return rpcError(id, -32002, "Transaction simulation failed: ${e.message}")
        }
        return buildJsonObject { put("jsonrpc", "2.0"); put("result", result); put("id", id) }
    }

    private fun tokenAccountsByOwner(params: JsonArray): JsonObject {
        val owner = params[0].jsonPrimitive.content
        val filter = params.getOrNull(1)?.jsonObject
        val mint = filter?.get("mint")?.jsonPrimitive?.contentOrNull
        val program = filter?.get("programId")?.jsonPrimitive?.contentOrNull
        val accounts = tokenAccounts.values.filter {
            it.owner == owner && (mint == null || it.mint == mint) && (program == null || program == TOKEN_PROGRAM)
        }
        return buildJsonObject {
            put("context", context())
            put("value", buildJsonArray {
                accounts.forEach { a ->
                    val decimals = mintDecimals[a.mint] ?: 9
                    val ui = BigDecimal.valueOf(a.amount, decimals)
                    add(buildJsonObject {
                        put("pubkey", a.address)
                        put("account", buildJsonObject {
                            put("data", buildJsonObject {
                                put("parsed", buildJsonObject {
                                    put("info", buildJsonObject {
                                        put("isNative", false); put("mint", a.mint); put("owner", a.owner); put("state", "initialized")
                                        put("tokenAmount", buildJsonObject {
                                            put("amount", a.amount.toString()); put("decimals", decimals)
                                            put("uiAmount", ui.toDouble())
                                            put("uiAmountString", ui.stripTrailingZeros().toPlainString())
                                        })
                                    })
                                    put("type", "account")
                                })
                                put("program", "spl-token"); put("space", 165)
                            })
                            put("executable", false); put("lamports", 2039280); put("owner", TOKEN_PROGRAM)
                            put("rentEpoch", 0); put("space", 165)
                        })
                    })
                }
            })
        }
    }

    /** Decodes, verifies and applies a legacy transaction; returns its first signature in Base58. */
    private fun sendTransaction(tx: ByteArray): String {
        var p = 0
        fun u8() = tx[p++].toInt() and 0xff
        fun bytes(n: Int) = tx.copyOfRange(p, p + n).also { p += n }
        fun compactU16() = Varint.decode(tx.copyOfRange(p, minOf(p + 3, tx.size))).toInt().also { p += Varint.encode(it).size }

        val signatures = List(compactU16()) { bytes(64) }
        val messageStart = p
        // A versioned (v0) message, which a real node accepts, fails here: its prefix byte is read
        // as the signer count.
        val (required, readonlySigned, readonlyUnsigned) = Triple(u8(), u8(), u8())
        val keys = List(compactU16()) { Base58.encode(bytes(32)) }
        val blockhash = Base58.encode(bytes(32))
        class Ix(val program: String, val accounts: List<Int>, val data: ByteArray)
        val instructions = List(compactU16()) { Ix(keys[u8()], List(compactU16()) { u8() }, bytes(compactU16())) }
        val message = tx.copyOfRange(messageStart, p)

        require(signatures.size == required && required >= 1) { "Wrong number of signatures" }
        // Blockhashes never expire, and a transaction can be sent again and applied twice, while a
        // real node rejects old blockhashes and transactions it has already processed.
        require(blockhash in blockhashes) { "Blockhash not found" }
        signatures.forEachIndexed { i, sig ->
            val ok = runCatching {
                Ed25519Signer().run {
                    init(false, Ed25519PublicKeyParameters(Base58.decode(keys[i]), 0)); update(message, 0, message.size); verifySignature(sig)
                }
            }.getOrDefault(false)
            require(ok) { "Signature verification failed for ${keys[i]}" }
        }
        fun signer(i: Int) = i < required
        fun writable(i: Int) = if (i < required) i < required - readonlySigned else i < keys.size - readonlyUnsigned

        // Applied to copies, kept only if every instruction succeeds.
        val sol = HashMap(lamports)
        val tokens = tokenAccounts.mapValues { it.value.amount }.toMutableMap()
        instructions.forEach { ix ->
            val data = ByteBuffer.wrap(ix.data).order(ByteOrder.LITTLE_ENDIAN)
            val acc = ix.accounts
            when {
                ix.program == SYSTEM_PROGRAM && ix.data.size == 12 && data.getInt(0) == 2 -> {
                    val amount = data.getLong(4)
                    val (from, to) = keys[acc[0]] to keys[acc[1]]
                    require(signer(acc[0]) && writable(acc[0]) && writable(acc[1])) { "Transfer: missing signature or writable account" }
                    require(amount >= 0 && (sol[from] ?: 0L) >= amount) { "Transfer: insufficient lamports" }
                    sol[from] = (sol[from] ?: 0L) - amount
                    sol[to] = (sol[to] ?: 0L) + amount
                }
                ix.program == TOKEN_PROGRAM && ix.data.size == 10 && ix.data[0] == 12.toByte() -> {
                    val amount = data.getLong(1)
                    val source = tokenAccounts[keys[acc[0]]] ?: error("TransferChecked: source is not a token account")
                    val dest = tokenAccounts[keys[acc[2]]] ?: error("TransferChecked: destination is not a token account")
                    val mint = keys[acc[1]]
                    require(source.mint == mint && dest.mint == mint) { "TransferChecked: account not associated with this mint" }
                    // A mint that was never funded counts as 9 decimals and need not exist as an
                    // account, unlike the real token program, which reads the mint account.
                    require(ix.data[9].toInt() == (mintDecimals[mint] ?: 9)) { "TransferChecked: mint decimals mismatch" }
                    require(keys[acc[3]] == source.owner && signer(acc[3])) { "TransferChecked: owner does not match or did not sign" }
                    require(writable(acc[0]) && writable(acc[2])) { "TransferChecked: accounts not writable" }
                    require(amount >= 0 && tokens.getValue(source.address) >= amount) { "TransferChecked: insufficient funds" }
                    tokens[source.address] = tokens.getValue(source.address) - amount
                    tokens[dest.address] = tokens.getValue(dest.address) + amount
                }
                else -> error("Unsupported instruction for program ${ix.program}")
            }
        }
        lamports.clear(); lamports.putAll(sol)
        tokens.forEach { (address, amount) -> tokenAccounts.getValue(address).amount = amount }
        return Base58.encode(signatures[0])
    }
}
