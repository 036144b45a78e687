package com.tortevia.app.service.repository.campaign

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** The global "critical hit" notifications shown by the floating ticker. */
@Serializable
@Keep
data class HighMultipleList(val multipleList: List<HighMultipleDetail> = emptyList())

@Serializable
@Keep
data class HighMultipleDetail(
    val userName: String = "",
    val multiplier: Float = 0f,
)
