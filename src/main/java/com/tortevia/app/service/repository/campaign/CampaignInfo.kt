/*
 * Holds one campaign's record as a serializable value; every field has a default, so keys missing
 * from the input decode to zero, empty text or an empty token map.
 */
package com.tortevia.app.service.repository.campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CampaignInfo(
    val type: Int = 0,
    val campaignID: String = "",
    val name: String = "",
    val start: Long = 0L,
    val end: Long = 0L,
    val dailyGiftPackNum: Long = 0L,
    val allClaimedGiftPackNum: Long = 0L,
    val dailyClaimLimit: Long = 0L,
    val dailyCreateLimit: Long = 0L,
    val generatedGiftPackNum: Long = 0L,
    val claimGiftPackNum: Long = 0L,
    val isPromoted: Int = 0,
    val description: String = "",
    val tokens: Map<String, TokenDetail> = emptyMap(),
)
