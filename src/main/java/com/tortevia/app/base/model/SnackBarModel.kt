/*
 * Holds a snackbar's message, optional action, label and creation timestamp, serializable for
 * transfer.
 */
package com.tortevia.app.base.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SnackBarModel(
    val message: String,
    val action: String? = null,
    val actionLabel: SnackBarLabel,
    val timestamp: Long = System.currentTimeMillis()
)
