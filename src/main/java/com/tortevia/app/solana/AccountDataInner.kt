/*
 * Serializable holder pairing parsed contents with a program string and integer space.
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

@Serializable
data class AccountDataInner(
    val parsed: ParsedData,
    val program: String,
    val space: Int
)
