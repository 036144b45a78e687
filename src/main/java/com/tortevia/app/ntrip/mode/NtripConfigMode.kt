package com.tortevia.app.ntrip.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Конфигурация NTRIP подключения, представляющая настройки необходимые для подключения к NTRIP-серверу.
 */
@Keep
@Serializable
data class NtripConfigMode (
    val host: String,
    val port: Int,
    val mountPoint: String,
    val user: String,
    val password: String
)
