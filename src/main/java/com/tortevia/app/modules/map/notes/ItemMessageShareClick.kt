/*
 * Zero-argument click handler that forwards the stored file to the onClickShare callback.
 */
package com.tortevia.app.modules.map.notes

import java.io.File

class ItemMessageShareClick(
    private val onClickShare: (File) -> Unit,
    private val itemMessageFile: File
) : () -> Unit {
    override fun invoke() {
        onClickShare(itemMessageFile)
    }
}
