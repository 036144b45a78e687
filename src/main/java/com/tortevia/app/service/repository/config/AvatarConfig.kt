/*
 * Serializable url and amount pair; defaults let decoding proceed when either key is absent.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AvatarConfig(
    val url: String = "",
    val amount: Int = 0,
)
