/*
 * A stateless object called like a function. It sends one JSON-RPC 2.0 request through the Solana
 * Rpc20Driver over a Ktor HTTP driver, then returns the blockhash or throws.
 */
package com.tortevia.app.solana

import android.net.Uri
import com.solana.networking.Rpc20Driver
import com.solana.rpccore.JsonRpc20Request
import com.tortevia.app.service.common.KtorHttpDriver
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonArray

/** The latest blockhash (base58) from the Solana RPC at [blockChainUrl], for a new transaction. */
object RecentBlockhashUseCase {
    @Serializable
    data class BlockhashValue(val blockhash: String)

    @Serializable
    data class BlockhashResult(val value: BlockhashValue)

    suspend operator fun invoke(blockChainUrl: Uri): String {
        /**
         * Empty params use the node's default commitment; a fresh UUID gives each request its own
         * id.
         */
        val request = JsonRpc20Request(method = "getLatestBlockhash", params = buildJsonArray {}, id = UUID.randomUUID().toString())
        val response = Rpc20Driver(blockChainUrl.toString(), KtorHttpDriver()).makeRequest(request, BlockhashResult.serializer())
        /**
         * If result, value or blockhash is missing, an IllegalStateException is thrown carrying
         * the RPC error message, or null when there is none.
         */
        return response.result?.value?.blockhash ?: error("getLatestBlockhash failed: ${response.error?.message}")
    }
}
