/*
 * Bundles a leaderboard name, phone number, paging values, sort flag and timestamp into one
 * kotlinx-serializable record kept through shrinking.
 */
package com.tortevia.app.service.repository.leaderboard

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class LeaderboardResponse(
    val leaderboardName: String,
    val phoneNo: String,
    val page: Int,
    val pageSize: Int,
    val sort: Boolean,
    val timestamp: Long
)
