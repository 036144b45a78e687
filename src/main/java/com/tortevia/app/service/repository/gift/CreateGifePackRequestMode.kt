/*
 * Has the same three fields and types as CreateGifePackFirstMode, so both classes encode to the
 * same serialized shape.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CreateGifePackRequestMode (
    val phoneNo: String,
    val hexagonId: String,
    val timestamp: Long
)
