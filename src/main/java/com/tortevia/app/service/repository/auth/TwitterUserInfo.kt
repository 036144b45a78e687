package com.tortevia.app.service.repository.auth

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** The reward request for a linked X or Discord account; token carries the device id. */
@Serializable
@Keep
data class TwitterUserInfo(
    val userId: String,
    val username: String,
    val token: String,
    val reflink: Long
)
