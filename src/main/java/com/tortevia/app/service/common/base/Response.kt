package com.tortevia.app.service.common.base

/** The result of a call to the game server: its data, or why it failed. */
sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()

    data class Failure(
        val throwable: Throwable? = null,
        val message: String? = null,
        val code: Int? = null,
    ) : Response<Nothing>()
}

/** Runs [transform] on a success's data; a failure passes through. */
inline fun <T, R> Response<T>.map(transform: (T) -> R): Response<R> = when (this) {
    is Response.Success -> Response.Success(transform(data))
    is Response.Failure -> this
}
