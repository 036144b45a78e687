/*
 * Serializable record of a phone number and a required Long timestamp; phoneNo has a default, so
 * decoded input may leave it out.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PhoneNoMode(
    val phoneNo: String = "",
    val timestamp: Long
)
