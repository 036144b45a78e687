/*
 * Serializable fee settings whose defaults fill absent fields; @Keep stops code shrinking from
 * removing it.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class FeeConfig(
    val switchFlag: Boolean = false, // 是否打开预估费，默认不允许打开
    val fee: Float = 0.2f,     //预估费
    val refreshTime: Long = 30, //刷新时间
)
