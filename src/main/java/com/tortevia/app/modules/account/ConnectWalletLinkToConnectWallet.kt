/*
 * Places an element directly beneath the given connectWallet reference.
 */
package com.tortevia.app.modules.account

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The element's start aligns with connectWallet's start and its top with connectWallet's bottom,
 * so the two line up on the left edge.
 */
class ConnectWalletLinkToConnectWallet(private val connectWallet: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(connectWallet.start)
            top.linkTo(connectWallet.bottom)
        }
    }
}
