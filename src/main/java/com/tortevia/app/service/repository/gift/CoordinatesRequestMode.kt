/*
 * Serializable request of phone number, nested coordinate lists and timestamp; none has a default,
 * so all three are required.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CoordinatesRequestMode(
    val phoneNo: String,
    val coordinates: List<List<Double>>,
    val timestamp: Long
)
