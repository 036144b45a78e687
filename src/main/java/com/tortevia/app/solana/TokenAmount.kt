/*
 * Serializable token amount: a string amount and decimal count, with UI values defaulting to null
 * and "0".
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

@Serializable
data class TokenAmount(
    val amount: String,
    val decimals: Int,
    val uiAmount: Double? = null,
    val uiAmountString: String = "0",
)
