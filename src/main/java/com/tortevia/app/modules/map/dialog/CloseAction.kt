/*
 * Wraps a close callback as a no-argument function that forwards each call.
 */
package com.tortevia.app.modules.map.dialog

private class CloseAction(
    private val onClickClose: () -> Unit ,
) : Function0<Unit> {
    override operator fun invoke() {
        onClickClose()
    }
}
