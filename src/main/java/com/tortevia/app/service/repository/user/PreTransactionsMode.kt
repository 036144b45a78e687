/*
 * Immutable serializable record of phone number, amount, authority and timestamp, which @Keep
 * shields from removal or renaming by shrinking.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class PreTransactionsMode(
    val phoneNo: String,
    val amount: Long,
    val authority: String,
    val timestamp: Long
)
