/*
 * Collects opened gift-pack lists into shared Compose state, replacing the displayed list and
 * recomputing three flags the screen reads, including the one the dispose effect passes to
 * closeGiftPack.
 */
package com.tortevia.app.modules.map.award

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.tortevia.app.service.repository.gift.GiftPackInfoMode
import kotlinx.coroutines.flow.FlowCollector

internal class AwardScreenGiftPackCollector(
    private val openGiftPackInfo: SnapshotStateList<GiftPackInfoMode>,
    private val multiplier: Int,
    private val isExistMultiplierGiftPack: MutableState<Boolean>,
    private val maxMultiplier: MutableFloatState,
    private val isNotFirstGiftPack: MutableState<Boolean>,
) : FlowCollector<ArrayList<GiftPackInfoMode>> {
    override suspend fun emit(value: ArrayList<GiftPackInfoMode>) {
        // An empty emission is ignored, so the previous list and flags stay as they were.
        if (value.isEmpty()) {
            return
        }
        openGiftPackInfo.clear()
        openGiftPackInfo.addAll(value)
        // True when any pack beats the screen's base multiplier, e.g. base 1 with packs at 1.0 and
        // 3.0 gives true and a maximum of 3.0.
        isExistMultiplierGiftPack.value =
            openGiftPackInfo.any {
                it.multiplier > multiplier
            }
        maxMultiplier.floatValue =
            openGiftPackInfo.maxByOrNull {
                it.multiplier
            }?.multiplier ?: 1f
        isNotFirstGiftPack.value =
            openGiftPackInfo.any {
                it.phoneNo.isNullOrEmpty()
            }
    }
}
