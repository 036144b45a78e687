/*
 * Fetches a wallet's native SOL balance and its balance of the configured mint's token over
 * JSON-RPC 2.0, using the RPC endpoint and mint from the app config. Both public calls read the
 * current config, falling back to a default AppConfigInfo when none is loaded. They then build a
 * fresh Rpc20Driver over KtorHttpDriver, send a request from one of the two builders and map the
 * typed response. getSolanaBalance chains getBalance with getGeodBalance, while
 * getTokenAtaAndBalance returns the first matching token account's key with its raw amount. All
 * network work runs on Dispatchers.IO.
 */
package com.tortevia.app.solana

import com.solana.networking.Rpc20Driver
import com.solana.rpccore.JsonRpc20Request
import com.solana.rpccore.Rpc20Response
import com.tortevia.app.service.common.KtorHttpDriver
import com.tortevia.app.service.repository.config.AppConfigInfo
import com.tortevia.app.service.repository.config.ConfigRepository
import com.tortevia.app.utils.LogUtils
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject

class SolanaBalanceUseCaseImpl(
    val configRepository: ConfigRepository
) : SolanaBalanceUseCase {
    /**
     * Keeps the repository's config holder rather than a snapshot, so `.value` is read again on
     * every call and reflects the latest loaded config.
     */
    private val appConfigInfo = configRepository.appConfigInfo

    /**
     * The params array holds only the wallet address, with no config object, so the node's own
     * defaults apply to the query.
     */
    private fun createBalanceRequest(walletAddress: String, requestId: String): JsonRpc20Request {
        val params = buildJsonArray {
            add(walletAddress)
        }

        return JsonRpc20Request(
            method = "getBalance",
            params = params,
            id = requestId
        )
    }

    /**
     * The params are the owner address, a filter object selecting accounts of one mint, and a
     * config object asking for jsonParsed encoding. That encoding is what makes the
     * `parsed.info.tokenAmount` path readable by the callers.
     */
    internal fun createGetTokenAccountsByOwnerRequest(
        walletAddress: String,
        requestId: String,
        mint: String
    ): JsonRpc20Request {
        return JsonRpc20Request(
            method = "getTokenAccountsByOwner",
            params = buildJsonArray {
                add(walletAddress)
                add(buildJsonObject {
                    put("mint", JsonPrimitive(mint))
                })
                add(buildJsonObject {
                    put("encoding", JsonPrimitive("jsonParsed"))
                })
            },
            id = requestId
        )
    }

    /**
     * Returns the first matching account's decimal-adjusted amount string, or "0.0" when the
     * wallet holds no account for the mint. An RPC error is only logged here, not returned.
     */
    private suspend fun getGeodBalance(
        solanaRpc: String,
        geodMint: String,
        walletAddress: String
    ): String = withContext(Dispatchers.IO) {
        val rpc20Driver = Rpc20Driver(solanaRpc, KtorHttpDriver())
        val requestId: String = UUID.randomUUID().toString()
        val request = createGetTokenAccountsByOwnerRequest(walletAddress, requestId, geodMint)
        val response: Rpc20Response<TokenAccountsResponse> =
            rpc20Driver.makeRequest(request, TokenAccountsResponse.serializer())

        if (response.error != null) {
            LogUtils.e("Could not fetch balance:${response.error?.message}")
        }
        // isNullOrEmpty treats a missing result and an empty account list alike, so both yield
        // "0.0". When several accounts match, only the first one is read.
        return@withContext if (response.result?.value.isNullOrEmpty()) {
            "0.0"
        } else {
            val geodBalance = response.result as TokenAccountsResponse
            val amount = geodBalance.value.first().account.data.parsed.info.tokenAmount
            amount.uiAmountString
        }

    }

    /**
     * The Long is the SOL balance exactly as BalanceResponse.value returns it, paired with the
     * token's UI amount string.
     */
    override suspend fun getSolanaBalance(walletAddress: String): Pair<Long, String> =
        withContext(Dispatchers.IO) {
            val config = appConfigInfo.value ?: AppConfigInfo()
            val solanaRpc = config.txConf.solanaRpc
            val geodMint = config.txConf.geodMint

            val rpc20Driver = Rpc20Driver(solanaRpc, KtorHttpDriver())
            val requestId: String = UUID.randomUUID().toString()
            val request = createBalanceRequest(walletAddress, requestId)
            val response: Rpc20Response<BalanceResponse> = rpc20Driver.makeRequest(request, BalanceResponse.serializer())
            if (response.error != null) {
                LogUtils.e("Could not fetch balance for account [$walletAddress]: ${response.error?.code}, ${response.error?.message}")
            }
            // This cast needs a non-null result, since the error branch above only logs.
            val solBalance = response.result as BalanceResponse
            // The token query runs only after the SOL query returns, and both go to the same
            // endpoint.
            val geodBalance = getGeodBalance(solanaRpc, geodMint, walletAddress)
            return@withContext Pair(solBalance.value, geodBalance)
        }

    /**
     * Returns null on an RPC error or when the wallet has no account for the mint. By contrast,
     * getGeodBalance falls back to "0.0" in those cases.
     */
    override suspend fun getTokenAtaAndBalance(walletAddress: String): TokenAtaBalance? =
        withContext(Dispatchers.IO) {
            val config = appConfigInfo.value ?: AppConfigInfo()
            LogUtils.e("======Interceptor Transaction: get account Info $config")
            val solanaRpc: String = config.txConf.solanaRpc
            val geodMint: String = config.txConf.geodMint

            val rpc20Driver = Rpc20Driver(solanaRpc, KtorHttpDriver())
            val requestId: String = UUID.randomUUID().toString()
            val request = createGetTokenAccountsByOwnerRequest(walletAddress, requestId, geodMint)
            val response: Rpc20Response<TokenAccountsResponse> = rpc20Driver.makeRequest(request, TokenAccountsResponse.serializer())
            LogUtils.e("======Interceptor Transaction: get account Info  request $request")
            LogUtils.e("======Interceptor Transaction: get account Info  response ${response.result}"
            )
            if (response.error != null) {
                LogUtils.e("Could not fetch balance:${response.error?.message}")
                return@withContext null
            }
            val accountsResponse = (response.result as TokenAccountsResponse)
            // Using firstOrNull turns an empty account list into a null result instead of an
            // exception.
            val accountInfo = accountsResponse.value.firstOrNull() ?: return@withContext null
            val ata = accountInfo.pubkey
            // This is the raw integer amount string, not decimal-adjusted. For example, with 6
            // decimals it would be "1500000" where uiAmountString gives "1.5".
            val balance = accountInfo.account.data.parsed.info.tokenAmount.amount
            LogUtils.e("account info -----> ${accountsResponse.value}")
            return@withContext TokenAtaBalance(ata, balance)
        }
}
