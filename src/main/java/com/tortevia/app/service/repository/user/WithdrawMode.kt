/*
 * Serializable record of a phone number, symbol list and timestamp.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Serializable
data class WithdrawMode(
    val phoneNo: String, val symbols: List<String>, val timestamp: Long
)
