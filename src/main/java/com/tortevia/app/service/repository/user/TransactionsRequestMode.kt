/*
 * Carries a phone number, paging values, a sort flag and a timestamp as a serializable request.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TransactionsRequestMode(
    val phoneNo: String,
    val page: Int,
    val pageSize: Int,
    val sort: Boolean,
    val timestamp: Long,
)
