/*
 * Click handler for a token tile that passes its URL to onClickToken and ignores clicks while the
 * URL is empty.
 */
package com.tortevia.app.modules.map.dialog

internal class TokenClickAction(
    private val tokenWeb3Url: String ,
    private val onClickToken: (String) -> Unit ,
) : Function0<Unit> {
    override operator fun invoke() {
        if (tokenWeb3Url.isNotEmpty()) onClickToken(tokenWeb3Url)
    }
}
