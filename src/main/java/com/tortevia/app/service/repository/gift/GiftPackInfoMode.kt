/*
 * Holds one gift pack record as a serializable value: IDs, phone number, claim time, coordinates,
 * transaction type, multiplier, campaign name and string tokens.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class, and each default lets decoding
 * succeed when that field is missing.
 */
@Keep
@Serializable
data class GiftPackInfoMode(
    val giftPackID: String = "",
    val campaignID: String = "",
    val hexagonId: String = "",
    val phoneNo: String? = "",
    val claimTime: Long? = 0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val transactionType: Int = 0,
    val multiplier: Float = 1f,
    val campaignName: String? = "",
    val tokens: Map<String, String> = emptyMap()
)
