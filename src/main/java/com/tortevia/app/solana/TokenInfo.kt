/*
 * Serializable token record: Int icon, symbol, and a string amount defaulting to "0".
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

@Serializable
data class TokenInfo(
    val tokenIcon: Int,
    val tokenSymbol: String,
    val tokenNum: String = "0"
)
