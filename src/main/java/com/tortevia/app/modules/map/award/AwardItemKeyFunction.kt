/*
 * Adapts a key lambda that takes index and item into the index-only form lazy lists call, looking
 * the item up by index.
 */
package com.tortevia.app.modules.map.award

import com.tortevia.app.service.repository.gift.GiftPackInfoMode

internal class AwardItemKeyFunction(
    private val key: (Int, GiftPackInfoMode) -> Any,
    private val items: List<GiftPackInfoMode>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
