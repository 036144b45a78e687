/*
 * Holds name and content strings as a kotlinx-serializable, @Keep-retained value.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class StoryInfo(val name: String, val content: String)
