/*
 * Serializable settings for an RPC endpoint, mint and recipient; defaults let absent keys still
 * decode.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TxConfConfig(
    val solanaRpc: String = "",
    val geodMint: String = "",
    val to: String = "",
)
