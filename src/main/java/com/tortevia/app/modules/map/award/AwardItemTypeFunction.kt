package com.tortevia.app.modules.map.award

import com.tortevia.app.service.repository.gift.GiftPackInfoMode

internal class AwardItemTypeFunction(
    private val items: List<GiftPackInfoMode>,
) : (Int) -> Any? {
    // All items share the default content type.
    override fun invoke(index: Int): Any? {
        // Indexing keeps the bounds check, so an out-of-range index still throws.
        items[index]
        return null
    }
}
