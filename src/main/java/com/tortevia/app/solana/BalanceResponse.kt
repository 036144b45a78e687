/*
 * Serializable wrapper whose only field is a Long balance value.
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

@Serializable
data class BalanceResponse(
    val value: Long
)
