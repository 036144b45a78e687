/*
 * Binds a stored flag to a claim callback, yielding a no-argument action.
 */
package com.tortevia.app.modules.map.dialog

private class ClaimAction(
    private val onClaim: (isNotFirstGiftPack: Boolean) -> Unit,
    private val isNotFirstGiftPack: Boolean
) : () -> Unit {
    override fun invoke() {
        onClaim(isNotFirstGiftPack)
    }
}
