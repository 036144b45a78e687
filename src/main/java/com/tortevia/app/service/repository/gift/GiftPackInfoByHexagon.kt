package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * GiftPackage information list for each hexagon
 */
@Keep
@Serializable
data class GiftPackInfoByHexagon(
    val hexagonId: String = "",
    val latitude: Double = 0.0,  // Latitude of the hexagon
    val longitude: Double = 0.0,  // Longitude of the hexagon
    val giftPackInfoList: List<GiftPackInfoMode> = emptyList(),
    val timestamp: Long = System.currentTimeMillis()
)
