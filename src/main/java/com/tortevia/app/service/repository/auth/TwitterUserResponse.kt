/*
 * Serializable wrapper whose single `data` field holds an AuthUserInfo; @Keep keeps the class
 * through code shrinking.
 */
package com.tortevia.app.service.repository.auth

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TwitterUserResponse(
    val data: AuthUserInfo,
)
