/*
 * Page of transaction records with a page total; an empty object decodes to zero and an empty
 * list.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TransactionsMode(
    val pageTotal: Int = 0,
    val records: List<TransactionsInfoMode> = listOf(),
)
