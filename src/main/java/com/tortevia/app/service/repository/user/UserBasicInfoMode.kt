/*
 * Serializable user profile payload; every property has a default except timestamp, which
 * constructors and decoded input must supply, and @Keep protects the class from shrinking.
 */
package com.tortevia.app.service.repository.user

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UserBasicInfoMode(
    val phoneNo :String = "",
    val userName :String = "",
    val avatarUrl :String = "",
    val walletAddress :String = "",
    val referralCode :String = "",
    val signatures : List<String> = emptyList(),
    val message:Long = 0,
    val timestamp:Long
)
