/*
 * Serializable list of tokens, timestamped with current epoch milliseconds when no timestamp is
 * given.
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

@Serializable
data class TokenList(
    val tokenList: List<TokenInfo>,
    val timestamp: Long = System.currentTimeMillis()
)
