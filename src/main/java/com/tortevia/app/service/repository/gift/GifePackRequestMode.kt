/*
 * Holds one serializable request: a phone number, gift pack IDs and a timestamp.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GifePackRequestMode(
    val phoneNo: String,           // 手机号
    val giftPackIDs: List<String>, // 礼包 ID 列表
    val timestamp: Long,           // 时间戳
)
