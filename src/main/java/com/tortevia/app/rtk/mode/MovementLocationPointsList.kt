/*
 * Serializable holder for a mutable list of MovementLocationPoints, stamped with the wall-clock
 * millisecond time at construction unless one is given.
 */
package com.tortevia.app.rtk.mode

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MovementLocationPointsList(
    val pointsList: MutableList<MovementLocationPoints> = mutableListOf(),
    val timestamp: Long = System.currentTimeMillis()
)
