/*
 * Holds one serializable record: phone number, chain link quest ID, index, amount and timestamp.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this serialized class.
 */
@Keep
@Serializable
data class ChainLinkedUpgradeCluesMode(
    val phoneNo: String,
    val chainLinkQuestID: String,
    val index: Int,
    val amount: Int,
    val timestamp: Long
)
