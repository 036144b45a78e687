/*
 * Holds one token symbol with its price, kept as a string, for kotlinx serialization.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TokenToGeodPrice(
    val symbol: String,
    val price: String
)
