/*
 * Holds parsed token info and its type label, serializable via kotlinx.serialization.
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

/**
 * Property names double as the serialized field names.
 */
@Serializable
data class ParsedData(
    val info: TokensInfo,
    val type: String
)
