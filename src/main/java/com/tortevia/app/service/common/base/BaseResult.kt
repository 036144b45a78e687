package com.tortevia.app.service.common.base

import kotlinx.serialization.Serializable

/** The game server's answer: statusCode 200 is success, message says why not, data is the payload. */
@Serializable
data class BaseResult<T>(
    val statusCode: Int,
    val message: String? = null,
    val data: T,
)
