/*
 * Holds one token string, decoded with kotlinx.serialization from the JSON key access_token.
 */
package com.tortevia.app.service.repository.auth

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DiscordBotToken(
    @SerialName("access_token")
    val accessToken: String
)
