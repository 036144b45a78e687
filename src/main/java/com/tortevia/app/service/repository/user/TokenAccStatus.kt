/*
 * Serializable token record; every property has a default, so decoding accepts input with missing
 * fields, and balance is held as text.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TokenAccStatus(val symbol: String = "", val tokenAddr: String = "",  val balance: String = "0.0", val status: Boolean = false)
