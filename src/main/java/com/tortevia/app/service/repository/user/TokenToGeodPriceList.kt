/*
 * Groups token prices with a timestamp; when a field is absent, it defaults to an empty list and
 * the current epoch-millisecond time.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TokenToGeodPriceList(
    val tokenPriceList: List<TokenToGeodPrice> = emptyList(),
    val timestamp: Long = System.currentTimeMillis()
)
