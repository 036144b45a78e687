/*
 * Pairs a phoneNo string with a Long timestamp for kotlinx serialization.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class QueryGifePackFirstMode(val phoneNo: String, val timestamp: Long)
