/*
 * Serializable clue entry tying an index and hexagon to clue and reward data; every field defaults
 * to null, so absent keys still decode.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CluesDetails(
    val chainLinkQuestID: String? = null,
    val index: Int? = null,
    val hexagonId: String? = null,
    val cluesType: Int? = null,
    val clues: ChainLinkedCluesMode? = null,
    val reward: ChainLinkedRewardMode? = null
)
