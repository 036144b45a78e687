/*
 * Places an element just after the walletIcon reference.
 */
package com.tortevia.app.modules.account

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The element's start follows walletIcon's end, while its top is pinned to the parent's top rather
 * than to the icon.
 */
class ConnectWalletLinkToWalletIcon(private val walletIcon: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(walletIcon.end)
            top.linkTo(parent.top)
        }
    }
}
