/*
 * Serializable record pairing a token account's public key with its AccountData.
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

@Serializable
data class TokenAccount(
    val pubkey: String,
    val account: AccountData
)
