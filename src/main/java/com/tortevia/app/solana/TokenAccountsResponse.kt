/*
 * Serializable response holding a Context and a value list of TokenAccount entries.
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

@Serializable
data class TokenAccountsResponse(
    val context: Context,
    val value: List<TokenAccount>
)
