package com.tortevia.app.modules.map.dialog

/**
 * Explicit function class for refreshing data
 */
private class RefreshDataAction(private val refreshData: () -> Unit) : () -> Unit {
    /**
     * Forwards to the wrapped refreshData callback on every call, adding nothing else.
     */
    override fun invoke() {
        refreshData()
    }
}
