package com.tortevia.app.service.repository.statistics

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

//分享统计
@Keep
@Serializable
data class StatisticsModel(
    val phoneNo:String,
    val shareType:Int,
    val platform:Int,
    val timestamp:Long
)
