/*
 * One transaction record for kotlinx serialization; every property has a default, so decoding
 * still succeeds when a key is absent.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TransactionsInfoMode(
    val transactionHash: String? = "",
    val name: String = "",
    val to: String? = "",
    val date: Long = 0,
    val campaignName: String? = "",
    val type: Int = 0,
    val tokens: Map<String, String> = emptyMap(),
)
