package com.tortevia.app.modules.gameplay.clues

class QuestListItemKey(
    private val items: List<Any>
) : (Int) -> Any? {
    /**
     * Every position gets the same null content type.
     */
    override fun invoke(it: Int): Any? {
        items[it]
        // all items share the same (null) type
        return null
    }
}
