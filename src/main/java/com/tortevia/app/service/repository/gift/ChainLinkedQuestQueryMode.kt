/*
 * Serializable record pairing a phone number and chain-link quest ID with a Long timestamp; @Keep
 * stops code shrinking from removing it.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChainLinkedQuestQueryMode(val phoneNo: String,
                                     val chainLinkQuestID: String,
                                     val timestamp: Long)
