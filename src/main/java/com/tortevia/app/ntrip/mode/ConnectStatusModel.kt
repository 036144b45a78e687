package com.tortevia.app.ntrip.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Модель данных, представляющая статус соединения с NTRIP.
 */
@Keep
@Serializable
data class ConnectStatusModel(
    val connectStatus: ConnectStatus = ConnectStatus.UNKNOWN,
    val description: String = "Unknown",
    val signalLevel: String = "",
    val timestamp: Long = System.currentTimeMillis()
)
