/*
 * Maps the access_token field of the X token reply to accessToken; any other fields are ignored.
 */
package com.tortevia.app.service.repository.auth

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TwitterAccessTokenResponse(
    @SerialName("access_token")
    val accessToken: String
)
