/*
 * Serializable reward where a missing symbol decodes to an empty string and a missing amount
 * decodes to null.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChainLinkedRewardMode(
    val symbol: String? = "",
    val amount: Double? = null,
)
