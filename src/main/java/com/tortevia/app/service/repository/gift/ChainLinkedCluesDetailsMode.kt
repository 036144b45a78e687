/*
 * Carries daily clue limits, counts, and grouped in-progress and completed clue lists, decoded
 * with kotlinx.serialization.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Missing list keys decode to the empty-list defaults, but an explicit JSON null still yields
 * null.
 */
@Serializable
@Keep
data class ChainLinkedCluesDetailsMode(
    val dailyUserCompleteMaxNum: Int,
    val dailyAllGenerateMaxNum: Int,
    val allGeneratedNum: Int,
    val userCompletedNum: Int,
    val inProcess: List<List<CluesDetails>>? = listOf(),
    val completed: List<List<CluesDetails>>? = listOf(),
)
