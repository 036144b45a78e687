/*
 * Serializable record pairing a native flag, mint, owner and state string with a TokenAmount.
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

@Serializable
data class TokensInfo(
    val isNative: Boolean,
    val mint: String,
    val owner: String,
    val state: String,
    val tokenAmount: TokenAmount
)
