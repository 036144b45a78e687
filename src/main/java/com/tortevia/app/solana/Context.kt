/*
 * Serializable record pairing an API version string with a Long slot number.
 */
package com.tortevia.app.solana

import kotlinx.serialization.Serializable

@Serializable
data class Context(
    val apiVersion: String,
    val slot: Long
)
