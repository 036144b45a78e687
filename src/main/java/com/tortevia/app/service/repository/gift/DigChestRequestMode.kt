/*
 * Serializable request; only phoneNo has a default, so the other four fields must always be
 * supplied.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DigChestRequestMode(
    val phoneNo: String? = "",
    val geodAmount: Int,
    val timestamp: Long,
    val hexagonId: String,
    val taskHexId: String
)
