// Stand-in for the wallet library's JSON-RPC 2.0 types (com.solana.rpccore), which Maven Central
// doesn't serve: the request body and the response with either a result or an error.
package com.solana.rpccore

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class JsonRpc20Request(
    val method: String,
    val params: JsonElement? = null,
    val id: String,
    val jsonrpc: String = "2.0"
)

@Serializable
data class RpcError(val code: Int, val message: String, val data: JsonElement? = null)

@Serializable
data class Rpc20Response<R>(
    val result: R? = null,
    val error: RpcError? = null,
    val id: String? = null,
    val jsonrpc: String = "2.0"
)
