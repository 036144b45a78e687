/*
 * Bundles preId, phone number, signature and timestamp into one kotlinx-serializable record, which
 * @Keep protects from code shrinking.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TransactionsHashMode(
    val preId: String,
    val phoneNo: String,
    val signature: String,
    val timestamp: Long
)
