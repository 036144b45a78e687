/*
 * Serializable slider payload; neither field has a default, so decoding throws when a key is
 * missing.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CaptchaSliderData(
    val verifyId: String,
    val targetPosition: Long,
)
