/*
 * Serializable snapshot of gift-pack data: packs keyed by hexagon, claim counts and a flat pack
 * list.
 */
package com.tortevia.app.service.repository.gift

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GiftPackMode(
	val groupedByHexagon: Map<String, List<GiftPackInfoMode>> = emptyMap(),
	val claimGiftPack: List<TodayCountMode> = emptyList(),
	val giftList: List<GiftPackInfoMode> = emptyList(),
	val timestamp: Long = System.currentTimeMillis(),

	)
