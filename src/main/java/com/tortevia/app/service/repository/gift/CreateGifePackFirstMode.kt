/*
 * Serializable holder for a phone number, hexagonId and Long timestamp; @Keep stops shrinking
 * tools from removing or renaming it.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreateGifePackFirstMode (
    val phoneNo: String,
    val hexagonId: String,
    val timestamp: Long
)
