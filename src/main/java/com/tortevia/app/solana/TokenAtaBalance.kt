/*
 * Serializable pair of an ATA address string and its balance, also stored as a string.
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

@Serializable
data class TokenAtaBalance(
    val ataAddress: String,
    val balance: String
)
