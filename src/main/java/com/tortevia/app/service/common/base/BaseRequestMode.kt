package com.tortevia.app.service.common.base

import kotlinx.serialization.Serializable

/** A request body that carries only the time, for calls that need no user. */
@Serializable
data class BaseRequestMode(
    val timestamp: Long,
)
