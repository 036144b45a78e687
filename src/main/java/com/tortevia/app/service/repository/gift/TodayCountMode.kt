/*
 * Holds a set of gift pack counts tagged with a campaign ID, as a serializable value.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TodayCountMode(
    val generatedGiftPackNum: Long = 0,
    val dailyGiftPackNum: Long = 0,
    val allClaimedGiftPackNum: Long = 0,
    val claimGiftPackNum: Long = 0,
    val createGiftPackNum: Long = 0,
    val campaignID: String = ""
)
