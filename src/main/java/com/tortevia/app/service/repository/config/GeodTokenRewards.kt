/*
 * Serializable reward amounts; missing fields decode to 0.05 on-chain and 20.0 off-chain.
 */
package com.tortevia.app.service.repository.config

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GeodTokenRewards(val onChain : Double = 0.05, val offChain: Double = 20.0) {}
