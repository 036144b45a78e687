/*
 * Serializable quest details: a completion flag defaulting to false, plus story and clue-record
 * lists that default to empty when missing.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChainLinkedQuestDetailsMode(
    val completedFlag: Boolean = false,
    val stories: List<StoryInfo> = emptyList(),
    val records: List<CluesDetails> = emptyList(),
)
