/*
 * Click action that only invokes the supplied close callback, adding no behaviour of its own.
 */
package com.tortevia.app.modules.map.dialog

internal class CloseClickHandler(private val onClickClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickClose()
    }
}
