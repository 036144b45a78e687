/*
 * Serializable request carrying a phone number, gift pack IDs and a timestamp, plus optional
 * verification fields that default to empty or zero.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from stripping the class; kotlinx.serialization leaves default-valued
 * fields out of the output unless encodeDefaults is enabled.
 */
@Keep
@Serializable
data class GifePackVerifyRequestMode(
    val phoneNo: String,
    val verifyId: String = "",
    val currentPosition: Long = 0,
    val trajectory: List<Float> = emptyList(),
    val optTimestamps: List<Long> = emptyList(),
    val giftPackIDs: List<String>,
    val timestamp: Long,
)
