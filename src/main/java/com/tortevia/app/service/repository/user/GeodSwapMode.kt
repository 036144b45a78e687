/*
 * Serializable record pairing a phone number and symbol with an amount kept as text and a Long
 * timestamp; @Keep protects it from shrinking.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GeodSwapMode(
    val phoneNo: String,
    val symbol: String,
    val amount: String,
    val timestamp: Long
)
